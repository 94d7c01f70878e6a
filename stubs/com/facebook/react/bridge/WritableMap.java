// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map handed to JS; here a plain map. */
public interface WritableMap {
  void putString(String key, String value);

  String getString(String key);

  HashMap<String, Object> toHashMap();
}
