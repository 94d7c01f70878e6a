package com.news

import com.news.widget.presentation.NewsItemWidget
import com.news.widget.presentation.NewsListWidget
import java.nio.file.Path
import newsapi.NewsApiStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric, its host here (see README): the news API stand-in serves the
 * articles of the file named by "news.articles", the app starts from the launcher, both widgets go
 * on the home screen, and what they show is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        NewsApiStub(Path.of(System.getProperty("news.articles", "../stubs/articles.json")), 0).use { api ->
            System.setProperty("news.api.baseUrl", api.baseUrl())
            println("News API stand-in at ${api.baseUrl()}")
            val app = launchApp()
            println("MainActivity started; native modules: ${listOf("Orientation", "RNPush", "RNWidgets").filter { app.react.getNativeModule(it) != null }}")

            val item = putOnHomeScreen(NewsItemWidget::class.java, 1)
            println("News item widget: \"${item.text(R.id.widget_news_item_text)}\"")
            val (_, rows) = newsListRows()
            val list = putOnHomeScreen(NewsListWidget::class.java, 2)
            if (rows.isEmpty()) println("News list widget: \"${list.text(R.id.widget_empty_news)}\"")
            rows.forEachIndexed { i, row ->
                val image = row.findViewById<android.widget.ImageView>(R.id.widget_list_item_thumbnail)!!.drawable
                println("News list widget row ${i + 1}: \"${row.text(R.id.widget_list_item_title)}\", " +
                    "image ${image.intrinsicWidth}x${image.intrinsicHeight}, opens ${fillInIntent(row).getStringExtra("ARTICLE_ID_ACTION")}")
            }
            app.close()
        }
    }
}
