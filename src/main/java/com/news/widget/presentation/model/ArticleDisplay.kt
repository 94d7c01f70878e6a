package com.news.widget.presentation.model

/**
 * This class represents a simplified model for the news article to be rendered inside the widget
 *
 */
data class ArticleDisplay(
    val url: String,
    val imageUrl: String,
    val title: String
)
