// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.common;

public class ReactConstants {
  public static final String TAG = "ReactNative";
}
