/*
 * Module-internal holder for a nullable list of CategoryEntity values.
 */
package com.news.widget.data.model

internal data class WidgetResponseEntity(
    val categories: List<CategoryEntity>?
)
