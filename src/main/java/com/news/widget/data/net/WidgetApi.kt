/*
 * Retrofit interface with one suspending GET that returns the raw Response, so callers can check
 * HTTP status.
 */
package com.news.widget.data.net

import com.news.widget.data.model.WidgetResponseEntity
import retrofit2.Response
import retrofit2.http.GET

internal interface WidgetApi {
    @GET("news/home")
    suspend fun getNewsList(): Response<WidgetResponseEntity>
}
