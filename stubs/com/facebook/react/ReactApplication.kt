// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react

interface ReactApplication {
  val reactNativeHost: ReactNativeHost

  val reactHost: ReactHost?
    get() = null
}
