/*
 * Fetches the news list over the network and turns it into domain articles, with every outcome
 * wrapped in a TResult. Each call builds a fresh API client from DataConfig.baseUrl and runs the
 * request through safeRunAsync. A successful response then passes through ResponseMapper and
 * ArticleMapper in turn.
 */
package com.news.widget.data.repository

import com.google.gson.Gson
import com.news.widget.data.exception.ErrorCodes
import com.news.widget.data.exception.NetworkException
import com.news.widget.data.mapper.ArticleMapper
import com.news.widget.data.mapper.ResponseMapper
import com.news.widget.data.net.ApiFactory
import com.news.widget.data.net.DataConfig
import com.news.widget.data.net.OkHttpFactory
import com.news.widget.data.net.RetrofitFactory
import com.news.widget.data.net.TResult
import com.news.widget.data.net.safeRunAsync
import com.news.widget.data.net.WidgetApi
import com.news.widget.domain.WidgetRepository
import com.news.widget.domain.model.Article

class WidgetArticlesRepository : WidgetRepository {

    override suspend fun getArticles(): TResult<List<Article>> {
        val responseMapper = ResponseMapper()
        val api = ApiFactory(Gson(), RetrofitFactory(OkHttpFactory())).createApi(
            baseUrl = DataConfig.baseUrl,
            WidgetApi::class,
        )
        val articles = TResult.safeRunAsync {
            api.getNewsList()
        }

        // Any request failure becomes a NetworkException with the NOT_FOUND code, whatever its
        // cause, and the original failure is dropped.
        return when (articles) {
            is TResult.Failure -> TResult.failure(
                NetworkException(ErrorCodes.NOT_FOUND.code),
            )

            is TResult.Success -> {
                // A mapping failure is returned as it is, and only a mapped success reaches
                // ArticleMapper.
                when (val res = responseMapper.map(articles.value)) {
                    is TResult.Failure -> res
                    is TResult.Success -> ArticleMapper().map(res.value)
                }
            }
        }
    }
}
