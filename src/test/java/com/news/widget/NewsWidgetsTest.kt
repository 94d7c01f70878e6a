/*
 * Tests both home-screen widgets end to end against NewsApiStub, which serves a temporary JSON
 * file that serve rewrites. HomeScreenWidgets replaces notifyAppWidgetViewDataChanged to record
 * which collection views were told to reload, without reloading them. The item widget tests cover
 * showing and opening the first article, the empty text, a refresh on tap, and a failing server.
 * The list widget tests cover rows, thumbnails, fill-in intents, refresh and the empty view.
 */
package com.news.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.ImageView
import com.news.MainActivity
import com.news.R
import com.news.fillInIntent
import com.news.idleUntil
import com.news.newsListRows
import com.news.putOnHomeScreen
import com.news.text
import com.news.widget.presentation.NewsItemWidget
import com.news.widget.presentation.NewsListWidget
import java.io.File
import newsapi.NewsApiStub
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppWidgetManager

/** The home screen's side of AppWidgetManager, which also keeps the collections told to reload. */
@Implements(AppWidgetManager::class)
class HomeScreenWidgets : ShadowAppWidgetManager() {
    /**
     * One view id is added per call, whichever widget ids were passed; nothing clears the list
     * except the test itself.
     */
    val reloaded = mutableListOf<Int>()

    @Implementation
    fun notifyAppWidgetViewDataChanged(appWidgetIds: IntArray, viewId: Int) {
        reloaded += viewId
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeScreenWidgets::class])
class NewsWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val homeScreen = Shadow.extract<HomeScreenWidgets>(AppWidgetManager.getInstance(context))
    private val articles = File.createTempFile("articles", ".json")
    private val image = File(javaClass.getResource("/image.png")!!.toURI()).path
    private val api = NewsApiStub(articles.toPath(), 0)

    /**
     * serve() with no titles writes [], so a test that never calls serve sees no articles. Setting
     * the property here, before any test runs, lets every widget update find the stub.
     */
    init {
        serve()
        System.setProperty("news.api.baseUrl", api.baseUrl())
    }

    /**
     * The property is global to the JVM, so it is cleared here; otherwise a MockWebServer URL set
     * by one test would leak into the next.
     */
    @After
    fun stop() {
        api.close()
        articles.delete()
        System.clearProperty("news.api.baseUrl")
    }

    private fun serve(vararg titles: String, images: List<String> = titles.map { image }) = articles.writeText(
        titles.mapIndexed { i, title -> """{"title":"$title","appUrl":"news://article/$i","image":"${images[i]}"}""" }
            .joinToString(",", "[", "]"),
    )

    @Test
    fun itemWidgetShowsTheFirstArticleAndOpensIt() {
        serve("Storm", "Bridge", "Market")
        val widget = putOnHomeScreen(NewsItemWidget::class.java, 1)

        assertEquals("Storm", widget.text(R.id.widget_news_item_text))
        val width = context.resources.getDimensionPixelSize(R.dimen.widget_news_item_width)
        // The text is set during the update, but the image loads later, so the view is re-read
        // until the drawable is as wide as widget_news_item_width.
        idleUntil { homeScreen.getViewFor(1).findViewById<ImageView>(R.id.widget_news_item_image)!!.drawable?.intrinsicWidth == width }
        // Clicking the applied view fires its PendingIntent, and nextStartedActivity shows what
        // that intent started.
        homeScreen.getViewFor(1).findViewById<View>(R.id.widget_news_item_image)!!.performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("news://article/0", opened.getStringExtra("ARTICLE_ID_ACTION"))
    }

    @Test
    fun itemWidgetWithoutArticlesShowsTheEmptyTextAndRefreshesOnTap() {
        // Nothing is served yet, so the stub's [] leads to the empty text.
        val widget = putOnHomeScreen(NewsItemWidget::class.java, 2)
        assertEquals(context.getString(R.string.widget_no_news_item), widget.text(R.id.widget_news_item_text))

        serve("Storm")
        // The tap must fetch again: within ten seconds the view shows the article served after the
        // widget was placed.
        widget.findViewById<View>(R.id.widget_news_item_image)!!.performClick()
        idleUntil { homeScreen.getViewFor(2).text(R.id.widget_news_item_text) == "Storm" }
    }

    @Test
    fun itemWidgetShowsTheEmptyTextWhenTheServerFails() {
        MockWebServer().use { server ->
            repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) } // the provider fetches twice per update
            // This overrides the stub URL set in init; both 500 replies must end in the empty
            // text.
            System.setProperty("news.api.baseUrl", server.url("/api/").toString())
            val widget = putOnHomeScreen(NewsItemWidget::class.java, 3)
            assertEquals(context.getString(R.string.widget_no_news_item), widget.text(R.id.widget_news_item_text))
        }
    }

    @Test
    fun listWidgetGivesARowPerArticleAndReloadsOnRefresh() {
        // The third image points to a file that doesn't exist, and its row must fall back to the
        // logo rather than show no drawable.
        serve("Storm", "Bridge", "Market", images = listOf(image, image, "missing.png"))
        val widget = putOnHomeScreen(NewsListWidget::class.java, 4)
        // The factory is kept so that it can be reloaded by hand after the refresh.
        val (factory, rows) = newsListRows()

        assertEquals(listOf("Storm", "Bridge", "Market"), rows.map { it.text(R.id.widget_list_item_title) })
        rows.forEach { assertNotNull(it.findViewById<ImageView>(R.id.widget_list_item_thumbnail)!!.drawable) }
        assertEquals(R.drawable.logo, shadowOf(rows[2].findViewById<ImageView>(R.id.widget_list_item_thumbnail)!!.drawable).createdFromResId)
        // Row 1's fill-in intent carries index 1, matching serve's numbering.
        assertEquals("news://article/1", fillInIntent(rows[1]).getStringExtra("ARTICLE_ID_ACTION"))

        serve("Storm")
        // The list is cleared so that only reloads caused by the tap count.
        homeScreen.reloaded.clear()
        widget.findViewById<View>(R.id.widget_refresh)!!.performClick()
        idleUntil { R.id.widget_news_list in homeScreen.reloaded }
        // The shadow only records the reload request, so the factory is reloaded here; it then
        // sees the single article now served.
        factory.onDataSetChanged()
        assertEquals(1, factory.count)
    }

    @Test
    fun listWidgetWithoutArticlesShowsItsEmptyViewAfterOneFetch() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"categories":[{"type":"news","news":[]}]}"""))
            System.setProperty("news.api.baseUrl", server.url("/api/").toString())
            val widget = putOnHomeScreen(NewsListWidget::class.java, 5)
            assertEquals(0, newsListRows().second.size)
            // The widget update and the row factory together must make a single request when the
            // list is empty.
            assertEquals(1, server.requestCount)
            assertEquals(context.getString(R.string.widget_no_news), widget.text(R.id.widget_empty_news))
            assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.widget_empty_news)!!.visibility)
        }
    }
}
