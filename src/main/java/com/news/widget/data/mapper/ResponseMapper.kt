/*
 * Turns Retrofit responses into TResult. A 2xx response with a body succeeds with that body. A 2xx
 * response with a null body fails with a Throwable holding the HTTP message. Any other status
 * fails with NetworkException carrying the status code.
 */
package com.news.widget.data.mapper

import com.news.widget.data.exception.NetworkException
import com.news.widget.data.net.TResult

import javax.inject.Inject

import retrofit2.Response

internal class ResponseMapper @Inject constructor() {
    fun <T : Any> map(response: Response<T>): TResult<T> {
        return if (response.isSuccessful) {
            val body = response.body()

            body?.let { TResult.success(it) }
                ?: TResult.failure(Throwable(response.message()))
        } else {
            TResult.failure(NetworkException(response.code()))
        }
    }

    /**
     * The body is never read, so a 204 succeeds with Unit.
     */
    fun mapNoContent(response: Response<Unit>): TResult<Unit> =
        if (response.isSuccessful) {
            TResult.success(Unit)
        } else {
            TResult.failure(NetworkException(response.code()))
        }
}
