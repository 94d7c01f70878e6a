// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Starts the application's React instance for the main component and passes the activity's events on. */
public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  public ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  public void onCreate(Bundle savedInstanceState) {
    getReactInstanceManager().createReactContextInBackground();
  }

  public void onResume() {
    getReactInstanceManager().onHostResume(activity);
  }

  public void onPause() {
    getReactInstanceManager().onHostPause(activity);
  }

  public void onDestroy() {
    getReactInstanceManager().onHostDestroy(activity);
  }

  public void onNewIntent(Intent intent) {
    getReactInstanceManager().onNewIntent(intent);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
  }
}
