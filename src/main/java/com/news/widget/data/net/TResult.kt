/*
 * Models an outcome as a Success holding a value or a Failure holding a Throwable. Failure extends
 * TResult<Nothing>, so through covariance it fits any TResult type.
 */
package com.news.widget.data.net

/**
 * A result that can end in success or failure.
 */
sealed class TResult<out SUCCESS> {

    companion object {
        fun <SUCCESS> success(success: SUCCESS): Success<SUCCESS> =
            Success(success)

        fun failure(error: Throwable): Failure =
            Failure(error)
    }

    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Failure

    class Success<SUCCESS>(val value: SUCCESS) : TResult<SUCCESS>() {

        override fun equals(other: Any?): Boolean {
            // Compares only the held values, so two Success instances with equal values are equal.
            return other is Success<*> && value == other.value
        }

        override fun hashCode(): Int {
            // A null value hashes to 0.
            return value?.hashCode() ?: 0
        }
    }

    class Failure(val exception: Throwable) : TResult<Nothing>() {

        override fun equals(other: Any?): Boolean {
            return other is Failure && exception == other.exception
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }
    }
}
