/*
 * Builds Retrofit service implementations for a base URL. Bodies are converted with the injected
 * Gson unless another converter factory is given. Each call asks RetrofitFactory for a new
 * Retrofit instance and passes any interceptors on to its OkHttp client.
 */
package com.news.widget.data.net

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class ApiFactory @Inject constructor(
    private val gson: Gson,
    private val retrofitFactory: RetrofitFactory
) {
    /**
     * Reified shortcut that takes T's class and adds no interceptors.
     */
    inline fun <reified T : Any> createApi(baseUrl: String): T = createApi(baseUrl, T::class)

    fun <T : Any> createApi(
        baseUrl: String,
        kClass: KClass<T>,
        interceptors: List<Interceptor>? = null
    ): T = createApiWithConverter(baseUrl, kClass, GsonConverterFactory.create(gson), interceptors)

    fun <T : Any> createApiWithConverter(
        baseUrl: String,
        kClass: KClass<T>,
        converter: Converter.Factory,
        interceptors: List<Interceptor>? = null
    ): T = retrofitFactory.build(baseUrl, converter, interceptors).create(kClass.java)
}
