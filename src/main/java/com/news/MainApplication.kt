/*
 * Sets up the application-wide React Native runtime. It loads the "index" bundle with Hermes, the
 * old architecture and developer support off. At startup, onCreate replaces the OkHttp client
 * factory React Native uses for networking, registers two bundled fonts under their family names,
 * starts Bugsnag, initializes SoLoader with the merged native-library mapping, and registers the
 * orientation library's activity lifecycle callbacks.
 */
package com.news

import android.app.Application

import com.bugsnag.android.Bugsnag
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

import org.wonday.orientation.OrientationActivityLifecycle

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> =
            PackageList(this).packages.apply {}

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = false
        override val isHermesEnabled: Boolean = true
      }

  /**
   * Each read calls DefaultReactHost with the same reactNativeHost rather than storing the result
   * in a field.
   */
  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()

    // Installed before any React Native request is made, so every client built afterwards comes
    // from this factory.
    OkHttpClientProvider.setOkHttpClientFactory(UserAgentClientFactory())
    ReactFontManager.getInstance().addCustomFont(this, "Accord", R.font.accord)
    ReactFontManager.getInstance().addCustomFont(this, "Nunito Sans", R.font.nunitosans)
    Bugsnag.start(this)
    SoLoader.init(this, OpenSourceMergedSoMapping)
    registerActivityLifecycleCallbacks(OrientationActivityLifecycle.getInstance())
  }

}
