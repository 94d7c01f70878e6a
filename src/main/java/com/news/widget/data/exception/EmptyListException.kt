package com.news.widget.data.exception

/**
 * A Throwable with no message or cause; only its type identifies it.
 */
internal class EmptyListException : Throwable()
