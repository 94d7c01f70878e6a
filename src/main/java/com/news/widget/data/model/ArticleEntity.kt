package com.news.widget.data.model

/**
 * One article as parsed from the widget payload, with every field nullable. ArticleMapper reads
 * only appUrl, title and the image of the first media entry.
 */
internal data class ArticleEntity(
    val id: String?,
    val externalId: String?,
    val title: String?,
    val breaking: Boolean?,
    val text: String?,
    val url: String?,
    val author: String?,
    val slug: String?,
    val region: String?,
    val mainCategory: ArticleCategoryEntity?,
    val tags: String?,
    val video: Boolean?,
    val updated: Int?,
    val created: Int?,
    val media: List<MediaItemEntity>?,
    val displayType: String?,
    val appUrl: String?,
)
