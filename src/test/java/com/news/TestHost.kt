package com.news

import android.app.ComponentCaller
import android.content.Intent
import android.os.Binder
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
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
