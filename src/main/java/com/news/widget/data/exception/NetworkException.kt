package com.news.widget.data.exception

/**
 * The code becomes the message text, so 404 gives "404".
 */
internal class NetworkException(errorCode: Int) : Exception(errorCode.toString())
