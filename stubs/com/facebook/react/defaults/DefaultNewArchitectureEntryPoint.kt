// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.defaults

/** Whether the new renderer (Fabric) is on; this host has none. */
object DefaultNewArchitectureEntryPoint {
  val fabricEnabled: Boolean = false
}
