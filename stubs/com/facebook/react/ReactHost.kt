// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react

/** The bridgeless host; this app runs on the bridge (ReactNativeHost). */
interface ReactHost
