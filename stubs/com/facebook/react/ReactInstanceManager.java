// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app's native side: creates the context and every package's native modules once, tracks
 * the current activity and hands activity and host lifecycle events to the modules' listeners.
 */
public class ReactInstanceManager {
  private final Context applicationContext;
  private final List<ReactPackage> packages;
  private ReactApplicationContext currentReactContext;

  public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
    this.applicationContext = applicationContext;
    this.packages = packages;
  }

  /** Creates the context and the native modules, the first time only (here at once). */
  public synchronized void createReactContextInBackground() {
    if (currentReactContext != null) {
      return;
    }
    ReactApplicationContext context = new ReactApplicationContext(applicationContext);
    List<NativeModule> modules = new ArrayList<>();
    for (ReactPackage reactPackage : packages) {
      modules.addAll(reactPackage.createNativeModules(context));
    }
    context.setNativeModules(modules);
    currentReactContext = context;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return currentReactContext;
  }

  public void onHostResume(Activity activity) {
    currentReactContext.setCurrentActivity(activity);
    for (LifecycleEventListener listener : currentReactContext.getLifecycleEventListeners()) {
      listener.onHostResume();
    }
  }

  public void onHostPause(Activity activity) {
    for (LifecycleEventListener listener : currentReactContext.getLifecycleEventListeners()) {
      listener.onHostPause();
    }
  }

  public void onHostDestroy(Activity activity) {
    if (currentReactContext.getCurrentActivity() == activity) {
      currentReactContext.setCurrentActivity(null);
    }
    for (LifecycleEventListener listener : currentReactContext.getLifecycleEventListeners()) {
      listener.onHostDestroy();
    }
  }

  public void onNewIntent(Intent intent) {
    for (ActivityEventListener listener : currentReactContext.getActivityEventListeners()) {
      listener.onNewIntent(intent);
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : currentReactContext.getActivityEventListeners()) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
