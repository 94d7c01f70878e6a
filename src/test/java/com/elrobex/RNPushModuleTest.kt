/*
 * Drives RNPushModule through the calls JS makes, then reads what reached the notification
 * manager. schedulePush takes a JSON payload and a flavour. The tests check the channel, icon,
 * sound and both RemoteViews layouts, the image fetched from a MockWebServer, and the tap intent.
 * They also check that bad payloads and unknown flavours reject with AndroidPush.
 * getInitialNotification and the remoteNotificationReceived event are checked against the launch
 * intent and a later one.
 */
package com.elrobex

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import com.news.JsPromise
import com.news.deliver
import com.news.idleUntil
import com.news.launchApp
import com.news.react
import com.news.text
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RNPushModuleTest {
    private val context = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val server = MockWebServer()
    /**
     * app is a var so that a test can relaunch with other extras; push is a getter, so it always
     * reads the module of the current app.
     */
    private var app = launchApp()
    private val push get() = app.react.getNativeModule("RNPush") as RNPushModule

    /**
     * This runs after each test and closes whichever app is current, including one relaunched by
     * the test.
     */
    @After
    fun close() {
        app.close()
        server.shutdown()
    }

    /**
     * The tests read value or rejectedCode right after this call, so they rely on schedulePush
     * settling the promise before it returns.
     */
    private fun schedule(data: String, flavour: String) = JsPromise().also { push.schedulePush(data, flavour, it) }

    @Test
    fun nhLiveblogPushPostsBothLayoutsWithSoundAndImage() {
        // The only queued reply is the test PNG, which is served for the imageUrl in the payload
        // below.
        server.enqueue(MockResponse().setBody(Buffer().write(javaClass.getResourceAsStream("/image.png")!!.readBytes())))
        val data = """{"data":{"title":"Flood","body":"Dikes hold","tag":"Haarlem","url":"news://1","imageUrl":"${server.url("/img.png")}"}}"""

        assertEquals("Scheduled notification", schedule(data, "nhnieuws").value)

        val posted = notifications.allNotifications.single()
        assertEquals("liveblogsNotificationChannelId", posted.channelId)
        assertEquals(R.drawable.ic_nh_notification, posted.smallIcon.resId)
        // The sound is a resource URI whose last segment is the raw resource id.
        assertTrue(posted.sound.toString().endsWith("/" + R.raw.nh_push_sound))
        val small = posted.contentView.apply(context, FrameLayout(context))
        assertEquals("Flood", small.text(R.id.notification_small_title))
        assertEquals("Dikes hold", small.text(R.id.notification_small_description))
        val large = posted.bigContentView.apply(context, FrameLayout(context))
        assertEquals("Haarlem", large.text(R.id.notification_large_location_text))
        assertEquals("Dikes hold", large.text(R.id.notification_large_description))
        // the 48 px image replaces the 64 px placeholder in both layouts
        fun imageWidth(views: RemoteViews, id: Int) =
            views.apply(context, FrameLayout(context)).findViewById<ImageView>(id)!!.drawable.intrinsicWidth
        // The image arrives after schedulePush returns, so the looper is idled until both layouts
        // show the 48 px image. single() also requires the image update to replace the posted
        // notification rather than add a second one.
        idleUntil {
            val shown = notifications.allNotifications.single()
            imageWidth(shown.contentView, R.id.notification_small_image) == 48 &&
                imageWidth(shown.bigContentView, R.id.notification_large_image) == 48
        }
        // This confirms the image was fetched from the path named in the payload.
        assertEquals("/img.png", server.takeRequest().path)
        // savedIntent is the intent the notification's PendingIntent would send when tapped; it
        // carries the payload's url.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("news://1", tap.getStringExtra("url"))
    }

    @Test
    fun pushWithoutBodyGoesToTheNewsChannelWithTheFlavoursIcon() {
        // This payload has no body and uses the at5 flavour; the test expects the news channel, no
        // sound, and at5's placeholder and tag drawables.
        schedule("""{"data":{"title":"Fire","url":"news://2"}}""", "at5")
        val at5 = notifications.allNotifications.single()
        assertEquals("newsNotificationChannelId", at5.channelId)
        assertEquals(R.drawable.ic_at5_notification, at5.smallIcon.resId)
        assertNull(at5.sound)
        val large = at5.bigContentView.apply(context, FrameLayout(context))
        // createdFromResId tells which drawable resource the image and the tag background were
        // made from.
        assertEquals(R.drawable.at5_placeholder, shadowOf(large.findViewById<ImageView>(R.id.notification_large_image)!!.drawable).createdFromResId)
        assertEquals(R.drawable.notification_tag_at5, shadowOf(large.findViewById<View>(R.id.notification_large_location_text)!!.background).createdFromResId)

        schedule("""{"data":{"title":"Rain","url":"news://3"}}""", "gooi")
        // last() is used because the at5 notification is still posted.
        assertEquals(R.drawable.ic_gooi_notification, notifications.allNotifications.last().smallIcon.resId)
    }

    @Test
    fun badPayloadsAndUnknownFlavoursAreRejected() {
        // The payloads are, in order: not JSON, fields outside data, no title, and no url. Each
        // payload is passed as the assertion message, so a failure names it.
        listOf("not json", """{"title":"x","url":"y"}""", """{"data":{"url":"y"}}""", """{"data":{"title":"x"}}""")
            .forEach { assertEquals(it, "AndroidPush", schedule(it, "nhnieuws").rejectedCode) }
        assertEquals("AndroidPush", schedule("""{"data":{"title":"x","url":"y"}}""", "regio").rejectedCode) // a flavour without icon
        // No rejected call may leave a notification behind.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun initialNotificationIsTheLaunchIntentsUrl() {
        // With no url extra on the launch intent, the initial notification resolves an empty map,
        // not null.
        assertEquals(emptyMap<String, Any>(), (JsPromise().also { push.getInitialNotification(it) }.value as com.facebook.react.bridge.WritableMap).toHashMap())
        // The launch intent is fixed when the app starts, so the app is closed and relaunched with
        // a url extra; close() later closes the new one.
        app.close()
        app = launchApp(mapOf("url" to "news://4"))
        val initial = JsPromise().also { push.getInitialNotification(it) }.value as com.facebook.react.bridge.WritableMap
        assertEquals("news://4", initial.getString("url"))
    }

    @Test
    fun tappedNotificationWhileRunningIsEmittedToJs() {
        // deliver idles the main looper, so the event is already recorded when it is read here.
        app.deliver(Intent().putExtra("url", "news://5"))
        // single fails unless remoteNotificationReceived was emitted exactly once; other events
        // are ignored.
        val event = app.react.emittedEvents.single { it.key == "remoteNotificationReceived" }
        assertEquals("news://5", (event.value as com.facebook.react.bridge.WritableMap).getString("url"))
    }
}
