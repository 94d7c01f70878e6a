package com.news;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

// No-op placeholder: Flipper is not initialized.
public class ReactNativeFlipper {
  /**
   * Neither argument is read, so callers may pass null for both.
   */
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    return;
  }
}
