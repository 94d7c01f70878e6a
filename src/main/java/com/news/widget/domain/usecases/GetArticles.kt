/*
 * Exposes article loading as a callable use case, where each invocation builds a new
 * WidgetArticlesRepository and returns its result unchanged.
 */
package com.news.widget.domain.usecases

import com.news.widget.data.net.TResult
import com.news.widget.data.repository.WidgetArticlesRepository
import com.news.widget.domain.model.Article

class GetArticles {
    suspend operator fun invoke(): TResult<List<Article>> {
        val repo = WidgetArticlesRepository()
        return repo.getArticles()
    }
}
