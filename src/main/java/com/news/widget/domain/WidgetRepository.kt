/*
 * Declares how widget code loads articles, as a TResult outcome.
 */
package com.news.widget.domain

import com.news.widget.data.net.TResult
import com.news.widget.domain.model.Article

interface WidgetRepository {
    suspend fun getArticles(): TResult<List<Article>>
}
