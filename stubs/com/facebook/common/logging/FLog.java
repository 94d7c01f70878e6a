// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.common.logging;

import android.util.Log;

/** Logging, handed on to android.util.Log. */
public class FLog {
  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void w(String tag, String msg, Throwable tr) {
    Log.w(tag, msg, tr);
  }
}
