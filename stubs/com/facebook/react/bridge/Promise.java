// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.bridge;

/** The JS promise a native method settles. */
public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
