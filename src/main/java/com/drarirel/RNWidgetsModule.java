/*
 * Exposes a promise-based method to JavaScript, under the module name "RNWidgets", that reports
 * the article ID extra from the current activity's intent. getArticleUrl fetches the intent and
 * passes it to getBundleFromIntent, which copies the extra out and strips it, then resolves with a
 * map that holds the extra or is left empty.
 */
package com.drarirel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class RNWidgetsModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;

  public RNWidgetsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "RNWidgets";
  }

  // Takes the article extra out of the intent so it is only reported once.
  private Bundle getBundleFromIntent(Intent intent) {
    Bundle bundle = new Bundle();
    if (intent.hasExtra("ARTICLE_ID_ACTION")) {
      bundle.putString("ARTICLE_ID_ACTION", intent.getStringExtra("ARTICLE_ID_ACTION"));
      intent.removeExtra("ARTICLE_ID_ACTION");
      return bundle;
    }
    // Null, not an empty bundle, tells the caller the extra was absent.
    return null;
  }

  @ReactMethod
  public void getArticleUrl(Promise promise) {
    WritableMap params = Arguments.createMap();
    Activity currentActivity = getCurrentActivity();
    if (currentActivity != null) {
      Intent intent = currentActivity.getIntent();
      Bundle bundle = getBundleFromIntent(intent);
      if (bundle != null) {
        params.putString("ARTICLE_ID_ACTION", bundle.getString("ARTICLE_ID_ACTION"));
      }
    }
    // Always resolves and never rejects, so a missing activity or extra reaches JavaScript as an
    // empty map.
    promise.resolve(params);
  }
}
