package com.news.widget.data.exception

/**
 * HTTP status codes that the data layer reports.
 */
enum class ErrorCodes(val code: Int) {
    NOT_FOUND(404),
}
