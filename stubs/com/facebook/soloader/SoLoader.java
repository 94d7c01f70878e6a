// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  /** There is no native library to load here: nothing to set up. */
  public static void init(Context context, ExternalSoMapping mapping) {}
}
