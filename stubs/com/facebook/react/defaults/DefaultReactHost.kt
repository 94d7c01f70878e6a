// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

object DefaultReactHost {
  /** This app runs on the bridge: the host stands for the ReactNativeHost it is given. */
  @JvmStatic
  fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
      object : ReactHost {}
}
