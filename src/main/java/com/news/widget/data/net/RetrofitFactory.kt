/*
 * Creates a new Retrofit instance on each call from a base URL and a converter factory. It is
 * backed by a fresh OkHttp client from OkHttpFactory that gets any interceptors passed in.
 */
package com.news.widget.data.net

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.Retrofit

@Singleton
class RetrofitFactory @Inject constructor(
    private val okHttpFactory: OkHttpFactory
) {

    fun build(
        url: String,
        converter: Converter.Factory,
        interceptors: List<Interceptor>? = null
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(converter)
            .client(okHttpFactory.build(interceptors))
            .build()
    }
}
