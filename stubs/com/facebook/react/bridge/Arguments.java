// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {
  /** A map-backed WritableMap; no native library is needed for it here. */
  public static WritableMap createMap() {
    HashMap<String, Object> values = new HashMap<>();
    return new WritableMap() {
      @Override
      public void putString(String key, String value) {
        values.put(key, value);
      }

      @Override
      public String getString(String key) {
        return (String) values.get(key);
      }

      @Override
      public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
      }
    };
  }
}
