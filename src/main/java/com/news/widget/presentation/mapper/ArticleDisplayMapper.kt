package com.news.widget.presentation.mapper

import com.news.widget.domain.model.Article
import com.news.widget.presentation.model.ArticleDisplay

/**
 * This class maps from [Article] to [ArticleDisplay].
 *
 * This class should be instantiated to map a single [Article] into [ArticleDisplay].
 */
internal class ArticleDisplayMapper {
    /**
     * The three fields are copied unchanged, with no checks or formatting.
     */
    fun map(article: Article) = ArticleDisplay(
        url = article.url,
        imageUrl = article.imageUrl,
        title = article.title
    )
}
