/*
 * Plain JUnit checks of the widget's data rules. ArticleMapper turns a response into Article
 * values, and one article without a title, appUrl or image fails the whole list.
 * WidgetArticlesRepository turns a 503 reply into a NetworkException with message 503, and an
 * unreachable server into a Failure with message 404. ImageSizeMapper fills the $width$ and
 * $height$ placeholders with a rounded width.
 */
package com.news.widget

import com.news.widget.data.exception.NetworkException
import com.news.widget.data.mapper.ArticleMapper
import com.news.widget.data.model.ArticleEntity
import com.news.widget.data.model.CategoryEntity
import com.news.widget.data.model.MediaItemEntity
import com.news.widget.data.model.WidgetResponseEntity
import com.news.widget.data.net.TResult
import com.news.widget.data.repository.WidgetArticlesRepository
import com.news.widget.domain.model.Article
import com.news.widget.presentation.mapper.ImageSizeMapper
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WidgetDataRulesTest {
    /**
     * The defaults give a valid article, and each argument can be nulled to test one missing
     * field; the \$ keeps $width$ literal in the template.
     */
    private fun article(title: String? = "Storm", appUrl: String? = "news://1", image: String? = "http://img/\$width\$") =
        ArticleEntity(null, null, title, null, null, null, null, null, null, null, null, null, null, null,
            image?.let { listOf(MediaItemEntity(it, null, null)) }, null, appUrl)

    private fun map(vararg articles: ArticleEntity) =
        ArticleMapper().map(WidgetResponseEntity(listOf(CategoryEntity(1, "Home", articles.toList(), null, "news"))))

    @After
    fun clearBaseUrl() {
        System.clearProperty("news.api.baseUrl")
    }

    @Test
    fun anArticleWithoutTitleAppUrlOrImageFailsTheWholeList() {
        assertEquals(TResult.success(listOf(Article("news://1", "http://img/\$width\$", "Storm"))), map(article()))
        // An empty media list fails just as a null image does.
        listOf(article(title = null), article(appUrl = null), article(image = null), article().copy(media = emptyList())).forEach {
            // A valid article comes first, so the test shows that one bad article fails them all,
            // with a NullPointerException.
            val result = map(article(), it)
            assertTrue(result is TResult.Failure && result.exception is NullPointerException)
        }
    }

    @Test
    fun aNonSuccessReplyOrNoServerBecomesANetworkException() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(503))
            System.setProperty("news.api.baseUrl", server.url("/api/").toString())
            val failed = runBlocking { WidgetArticlesRepository().getArticles() } as TResult.Failure
            assertTrue(failed.exception is NetworkException)
            assertEquals("503", failed.exception.message)
        }
        System.setProperty("news.api.baseUrl", "http://127.0.0.1:9/api/")
        val unreachable = runBlocking { WidgetArticlesRepository().getArticles() } as TResult.Failure
        // Failing to connect also gives 404, the code of ErrorCodes.NOT_FOUND, rather than the
        // connection error's own message.
        assertEquals("404", unreachable.exception.message)
    }

    @Test
    fun imageWidthRoundsUpToStepsOf128CappedAt1920() {
        // Width 0 still becomes the first step, 128, and $height$ gets the same value as $width$.
        assertEquals("w=128&h=128", ImageSizeMapper.getUrlForWidth("w=\$width\$&h=\$height\$", 0))
        // 129 is past one step, so it rounds up to 2 × 128 = 256.
        assertEquals("256", ImageSizeMapper.getUrlForWidth("\$width\$", 129))
        // 5000 would round up to 40 × 128 = 5120, so the cap gives 1920.
        assertEquals("1920", ImageSizeMapper.getUrlForWidth("\$width\$", 5000))
    }
}
