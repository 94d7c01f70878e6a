/*
 * Converts a widget response into domain Articles taken from the first category whose type equals
 * "news". Each article uses its appUrl, the image of its first media entry and its title. Every
 * field goes through MapperFailureCatcher.requireNotNull. Any PreviousMapperError raised there
 * becomes a failed TResult holding that error's exception. So one incomplete article gives no
 * partial list.
 */
package com.news.widget.data.mapper

import com.news.widget.data.model.ArticleEntity
import com.news.widget.data.model.CategoryEntity
import com.news.widget.data.model.WidgetResponseEntity
import com.news.widget.data.net.MapperFailureCatcher
import com.news.widget.data.net.PreviousMapperError
import com.news.widget.data.net.TResult
import com.news.widget.domain.model.Article

internal class ArticleMapper {
    private companion object {
        @Deprecated("Specify use case for this value")
        const val CATEGORY_TYPE_NEWS = "news"
    }

    fun map(widgetResponseEntity: WidgetResponseEntity): TResult<List<Article>> {
        return try {
            val targetCategory =
                widgetResponseEntity.categories?.firstOrNull { category: CategoryEntity ->
                    MapperFailureCatcher.requireNotNull(category.type) == CATEGORY_TYPE_NEWS
                }

            // A null categories list, no "news" category, or a null news list all leave this
            // argument null.
            val news = MapperFailureCatcher.requireNotNull(targetCategory?.news)
            TResult.success(
                news.map { article: ArticleEntity? ->
                    Article(
                        MapperFailureCatcher.requireNotNull(article?.appUrl),
                        MapperFailureCatcher.requireNotNull(article?.media?.firstOrNull()?.image),
                        MapperFailureCatcher.requireNotNull(article?.title),
                    )
                },
            )
        } catch (e: PreviousMapperError) {
            TResult.failure(e.exception)
        }
    }
}
