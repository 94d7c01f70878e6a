// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
