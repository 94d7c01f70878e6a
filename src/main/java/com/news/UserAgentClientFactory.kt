package com.news

import android.os.Build

import com.facebook.react.modules.network.OkHttpClientFactory

import okhttp3.OkHttpClient

/**
 * Makes the OkHttp clients of JS's network requests, each sending the app's User-Agent.
 */
class UserAgentClientFactory : OkHttpClientFactory {
  override fun createNewNetworkModuleClient(): OkHttpClient =
    OkHttpClient.Builder()
      .addNetworkInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("User-Agent", USER_AGENT).build())
      }
      .build()

  companion object {
    val USER_AGENT = "News/Android ${Build.VERSION.RELEASE}"
  }
}
