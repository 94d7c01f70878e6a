package com.news

import android.app.ComponentCaller
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.news.widget.presentation.NewsListWidgetService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as the launcher does, extras added; close it when done. */
fun launchApp(extras: Map<String, String> = emptyMap()): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    extras.forEach { (key, value) -> intent.putExtra(key, value) }
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

val ActivityController<MainActivity>.react: ReactApplicationContext
    get() = get().reactInstanceManager.currentReactContext!!

/** Delivers an intent to the running activity as Android 15 does. */
fun ActivityController<MainActivity>.deliver(intent: Intent) {
    InstrumentationRegistry.getInstrumentation()
        .callActivityOnNewIntent(get(), intent, ComponentCaller(Binder(), null))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Puts a widget of the provider on the home screen and sends it the update broadcast, to the
 * provider alone as Android sends it; gives the view the home screen shows.
 */
fun putOnHomeScreen(provider: Class<out BroadcastReceiver>, id: Int): View {
    val context = RuntimeEnvironment.getApplication()
    val homeScreen = shadowOf(AppWidgetManager.getInstance(context))
    homeScreen.bindAppWidgetId(id, ComponentName(context, provider))
    provider.getDeclaredConstructor().newInstance().onReceive(
        context,
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
    )
    return homeScreen.getViewFor(id)
}

/**
 * The rows of the news list widget, as the home screen binds NewsListWidgetService, has its new factory
 * load the data and asks for them.
 */
fun newsListRows(): Pair<RemoteViewsService.RemoteViewsFactory, List<View>> {
    val context = RuntimeEnvironment.getApplication()
    val factory = Robolectric.setupService(NewsListWidgetService::class.java)
        .onGetViewFactory(Intent(context, NewsListWidgetService::class.java))
    factory.onCreate()
    factory.onDataSetChanged()
    val background = Executors.newSingleThreadExecutor()
    val rows = (0 until factory.count).map { i ->
        val row = background.submit<RemoteViews> { factory.getViewAt(i) }.get(10, TimeUnit.SECONDS)
        row.addFlags(FLAG_WIDGET_IS_COLLECTION_CHILD)
        row.apply(context, FrameLayout(context))
    }
    background.shutdown()
    return factory to rows
}

/** As the home screen marks the rows of a collection, whose click fill-ins it keeps. */
private const val FLAG_WIDGET_IS_COLLECTION_CHILD = 2

/** The intent a list row fills into the list's tap template. */
fun fillInIntent(row: View): Intent {
    val fillInId = Class.forName("com.android.internal.R\$id").getField("fillInIntent").getInt(null)
    val response = row.getTag(fillInId)
    return response.javaClass.getDeclaredField("mFillIntent").apply { isAccessible = true }.get(response) as Intent
}

fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun idleUntil(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    fail("condition not met in time")
}

/** A promise as JS holds it. */
class JsPromise : Promise {
    var value: Any? = null
    var rejectedCode: String? = null

    override fun resolve(value: Any?) {
        this.value = value
    }

    override fun reject(code: String, message: String) {
        rejectedCode = code
    }
}
