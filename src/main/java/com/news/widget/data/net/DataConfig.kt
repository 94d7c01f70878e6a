package com.news.widget.data.net

object DataConfig {
    /**
     * Retrofit requires a base URL whose path ends in a slash, as this one does.
     */
    const val BASE_URL = "https://api.news-widget.example/api/"
}
