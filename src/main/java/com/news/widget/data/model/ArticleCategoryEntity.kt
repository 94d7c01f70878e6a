package com.news.widget.data.model

/**
 * Name and slug of an article's main category, either possibly null.
 */
internal data class ArticleCategoryEntity(
    val name: String?,
    val slug: String?,
)
