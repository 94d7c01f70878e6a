/*
 * Smoke tests of the app started as the launcher starts it. They check that the React instance is
 * live and holds the Orientation, RNPush and RNWidgets modules, that both font families resolve,
 * and that JS network clients send the app's User-Agent. They also check that Bugsnag posts to a
 * local port with the manifest's key, and that a configuration change reaches JS.
 */
package com.news

import android.content.res.Configuration
import com.bugsnag.android.Bugsnag
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.modules.network.OkHttpClientProvider
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = launchApp()

    @After
    fun closeApp() = app.close()

    @Test
    fun launcherStartsMainActivityWithTheModulesOfEveryPackage() {
        // The module name is the assertion message, so a failure names the missing module.
        listOf("Orientation", "RNPush", "RNWidgets").forEach { assertNotNull(it, app.react.getNativeModule(it)) }
        assertTrue(app.react.hasActiveCatalystInstance())
    }

    @Test
    fun fontsAreRegisteredByFamily() {
        assertNotNull(ReactFontManager.getInstance().getTypeface("Accord"))
        assertNotNull(ReactFontManager.getInstance().getTypeface("Nunito Sans"))
    }

    @Test
    fun jsClientsSendTheAppsUserAgent() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            // The header can match only if createClient builds its client through
            // UserAgentClientFactory, whose network interceptor sets it.
            OkHttpClientProvider.createClient().newCall(Request.Builder().url(server.url("/")).build()).execute().close()
            assertEquals(UserAgentClientFactory.USER_AGENT, server.takeRequest().getHeader("User-Agent"))
        }
    }

    @Test
    fun bugsnagReportsToThisMachineWithTheManifestsKey() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(202))
            // The fixed port must be the one Bugsnag is set to post to; otherwise takeRequest
            // returns null after 20 seconds and !! fails the test.
            server.start(9290)
            Bugsnag.notify(IllegalStateException("reported"))
            val report = server.takeRequest(20, TimeUnit.SECONDS)!!
            assertEquals("/notify", report.path)
            assertEquals("0a46fc85654be9ab03e7805a8788162e", report.getHeader("Bugsnag-Api-Key"))
        }
    }

    @Test
    fun configurationChangeReachesJsAsOrientationDidChange() {
        // The current configuration is copied, so only the orientation differs.
        val landscape = Configuration(app.get().resources.configuration)
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE
        app.configurationChange(landscape)
        // The event is emitted asynchronously, so the looper is idled until it appears, for up to
        // ten seconds.
        idleUntil { app.react.emittedEvents.any { it.key == "orientationDidChange" } }
    }
}
