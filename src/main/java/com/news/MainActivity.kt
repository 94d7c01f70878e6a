/*
 * Hosts the React Native component "News" in an Android activity, keeps getIntent pointing at the
 * newest intent, and rebroadcasts configuration changes.
 */
package com.news

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
  override fun getMainComponentName(): String = "News"
  override fun createReactActivityDelegate(): ReactActivityDelegate =
    DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  override fun onNewIntent(intent: Intent) {
    // Set before super, so anything calling getIntent afterwards sees this intent instead of the
    // one that first launched the activity.
    setIntent(intent)
    super.onNewIntent(intent)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Receivers registered for this action get the new Configuration under the "newConfig" extra.
    val intent = Intent("onConfigurationChanged")
    intent.putExtra("newConfig", newConfig)
    sendBroadcast(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Saved state is deliberately dropped on recreation
    super.onCreate(null)
  }
}
