// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The context of the running app. It stands for the JS side too: what native code emits to JS is
 * kept in order, and JS reaches each native module by its class or name.
 */
public class ReactApplicationContext extends ContextWrapper {
  private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
  private final List<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArrayList<>();
  private final List<Map.Entry<String, Object>> emittedEvents = new CopyOnWriteArrayList<>();
  private final RCTDeviceEventEmitter eventEmitter =
      (eventName, data) -> emittedEvents.add(new SimpleEntry<>(eventName, data));
  private List<NativeModule> nativeModules;
  private Activity currentActivity;

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  /** Called once the instance has created its native modules: from then on it runs. */
  public void setNativeModules(List<NativeModule> modules) {
    nativeModules = new ArrayList<>(modules);
  }

  public boolean hasActiveCatalystInstance() {
    return nativeModules != null;
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
    for (NativeModule module : nativeModules) {
      if (moduleClass.isInstance(module)) {
        return moduleClass.cast(module);
      }
    }
    return null;
  }

  public NativeModule getNativeModule(String name) {
    for (NativeModule module : nativeModules) {
      if (module.getName().equals(name)) {
        return module;
      }
    }
    return null;
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> moduleClass) {
    if (moduleClass != RCTDeviceEventEmitter.class) {
      throw new IllegalArgumentException("No JS module " + moduleClass.getName());
    }
    return moduleClass.cast(eventEmitter);
  }

  /** The events emitted to JS so far, oldest first: name and data. */
  public List<Map.Entry<String, Object>> getEmittedEvents() {
    return emittedEvents;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    currentActivity = activity;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public void addLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleEventListeners.add(listener);
  }

  public List<ActivityEventListener> getActivityEventListeners() {
    return activityEventListeners;
  }

  public List<LifecycleEventListener> getLifecycleEventListeners() {
    return lifecycleEventListeners;
  }
}
