package com.news.widget.data.model

/**
 * ArticleMapper picks one category by type "news" and reads its news list.
 */
internal data class CategoryEntity(
    val id: Int?,
    val name: String?,
    val news: List<ArticleEntity>?,
    val slug: String?,
    val type: String?,
)
