package com.news.widget.presentation.mapper

import kotlin.math.ceil

/**
 * This class is responsible for mapping between realwidth and display width limitations.
 */
internal object ImageSizeMapper {

    const val MIN_WIDTH = 128.0
    const val MAX_WIDTH = 1920.0

    /**
     * replaces variables on the given path url with a parametrized value.
     * @param url Image url
     * @param requestedWidth Requested image width
     * @return [String] the image url with a more specific resolution.
     */
    fun getUrlForWidth(url: String, requestedWidth: Int): String {
        // Round up to a multiple of MIN_WIDTH, capped at MAX_WIDTH.
        val ranges = ceil(requestedWidth / MIN_WIDTH).coerceAtLeast(1.0).toInt()
        val width = (MIN_WIDTH * ranges.toDouble()).coerceAtMost(MAX_WIDTH).toInt()
        // Height gets the width value, so the requested image is always square.
        return url
            .replace("\$width\$", width.toString())
            .replace("\$height\$", width.toString())
    }
}
