/*
 * Loads articles through GetArticles and maps each one to ArticleDisplay for the widget, blocking
 * the calling thread with runBlocking until the suspend call returns. Any non-Success result
 * becomes an empty list or null, and each call creates its own use case and mapper.
 */
package com.news.widget.presentation.presenter

import com.news.widget.data.net.TResult
import com.news.widget.domain.usecases.GetArticles
import com.news.widget.presentation.mapper.ArticleDisplayMapper
import com.news.widget.presentation.model.ArticleDisplay
import kotlinx.coroutines.runBlocking

class NewsListWidgetPresenter {

    fun fetchArticles():List<ArticleDisplay>{
        val getArticlesUseCase = GetArticles()
        val articleDisplayMapper = ArticleDisplayMapper()
        return runBlocking {
            val result = getArticlesUseCase.invoke()
            if (result is TResult.Success){
                result.value.map { article -> articleDisplayMapper.map(article) }
            }else{
                emptyList<ArticleDisplay>()
            }
        }
    }

    fun fetchSingleArticle():ArticleDisplay?{
        val getArticlesUseCase = GetArticles()
        val articleDisplayMapper = ArticleDisplayMapper()
        return runBlocking {
            val result = getArticlesUseCase.invoke()
            if (result is TResult.Success){
                // Maps every article and then keeps the first, so an empty result gives null, just
                // as a failure does.
                result.value.map { model ->
                    articleDisplayMapper.map(model)
                }.firstOrNull()
            }else{
                null
            }
        }
    }
}
