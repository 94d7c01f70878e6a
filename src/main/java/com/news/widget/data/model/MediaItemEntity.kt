/*
 * Holds a media entry's image, URL and numeric type, each nullable.
 */
package com.news.widget.data.model

data class MediaItemEntity(
    val image: String?,
    val url: String?,
    val type: Int?
)
