/*
 * Holds an article's link, image address and title as plain strings.
 */
package com.news.widget.domain.model

data class Article(
    val url: String,
    val imageUrl: String,
    val title: String
)
