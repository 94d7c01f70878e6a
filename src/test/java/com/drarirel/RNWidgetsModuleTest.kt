/*
 * Checks that the article URL given under ARTICLE_ID_ACTION reaches JS through getArticleUrl just
 * once per intent, whether the URL came in the launch intent or in a later one.
 */
package com.drarirel

import android.content.Intent
import com.facebook.react.bridge.WritableMap
import com.news.JsPromise
import com.news.deliver
import com.news.launchApp
import com.news.react
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RNWidgetsModuleTest {
    @Test
    fun articleOfTheWidgetIsGivenToJsOnce() {
        val app = launchApp(mapOf("ARTICLE_ID_ACTION" to "news://article/1"))
        val widgets = app.react.getNativeModule("RNWidgets") as RNWidgetsModule
        // Each call resolves a fresh JsPromise; if nothing was resolved, value stays null and the
        // cast fails the test.
        fun articleUrl() = (JsPromise().also { widgets.getArticleUrl(it) }.value as WritableMap).toHashMap()

        assertEquals(mapOf("ARTICLE_ID_ACTION" to "news://article/1"), articleUrl())
        // A second read of the same intent gives an empty map, so the article is consumed by the
        // first read.
        assertTrue(articleUrl().isEmpty())

        app.deliver(Intent().putExtra("ARTICLE_ID_ACTION", "news://article/2"))
        assertEquals(mapOf("ARTICLE_ID_ACTION" to "news://article/2"), articleUrl())
        assertTrue(articleUrl().isEmpty())

        // This goes through Robolectric's own newIntent, not through deliver, which passes a
        // ComponentCaller, so both delivery paths are covered.
        app.newIntent(Intent().putExtra("ARTICLE_ID_ACTION", "news://article/3")) // as Android 14 and older deliver it
        assertEquals(mapOf("ARTICLE_ID_ACTION" to "news://article/3"), articleUrl())
        app.close()
    }
}
