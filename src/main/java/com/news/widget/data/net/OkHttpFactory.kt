package com.news.widget.data.net

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Default configuration for OkHttp instances that are created in this application.
 */
@Singleton
class OkHttpFactory @Inject constructor() {

    fun build(interceptors: List<Interceptor>? = null): OkHttpClient {
        // Each call returns a new client with its own connection pool, and the 10-second limit
        // applies to each phase separately.
        val builder = OkHttpClient.Builder()
            .connectTimeout(NETWORK_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(NETWORK_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(NETWORK_TIMEOUT.toLong(), TimeUnit.SECONDS)

        // Null adds nothing, and any given interceptors run as application interceptors in list
        // order.
        interceptors?.let { builder.interceptors().addAll(it) }

        return builder.build()
    }

    companion object {
        /**
         * The timeout of all network operations (read, write and connect).
         */
        private const val NETWORK_TIMEOUT = 10
    }
}
