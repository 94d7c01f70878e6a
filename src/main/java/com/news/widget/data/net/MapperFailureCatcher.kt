/*
 * Provides checks for mapping code run inside catchMapperFailures. A null value, a failed TResult
 * or an empty list stops the block by throwing PreviousMapperError. That error carries a
 * NullPointerException, the failure's exception or an EmptyListException.
 */
package com.news.widget.data.net

import com.news.widget.data.exception.EmptyListException

object MapperFailureCatcher {
    @JvmName("requireValueNotNull")
    fun <T : Any> requireNotNull(value: T?): T = value.requireNotNull()

    fun <T : Any> T?.requireNotNull(): T {
        if (this == null) {
            throw PreviousMapperError(NullPointerException())
        }

        return this
    }

    fun <T> TResult<T>.getOrReturn(): T {
        return when (this) {
            is TResult.Failure -> throw PreviousMapperError(exception)
            is TResult.Success -> value
        }
    }

    fun <T : Any> List<T>.requireNotEmpty(): List<T> {
        if (isEmpty()) {
            throw PreviousMapperError(EmptyListException())
        }

        return this
    }
}
