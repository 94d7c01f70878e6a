package com.news.widget.data.net

object DataConfig {
    /**
     * Retrofit requires a base URL whose path ends in a slash, as this one does.
     */
    const val BASE_URL = "https://api.news-widget.example/api/"

    /**
     * The base URL in use: the system property "news.api.baseUrl" where it is set, else BASE_URL.
     */
    val baseUrl: String
        get() = System.getProperty("news.api.baseUrl") ?: BASE_URL
}
