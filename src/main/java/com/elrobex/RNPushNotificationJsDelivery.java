/*
 * Sends notification taps from native code to JavaScript through the device event emitter.
 * notifyNotification turns the bundle that RNPushModule passes in into a map with a url key and
 * emits it as remoteNotificationReceived.
 */
package com.elrobex;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class RNPushNotificationJsDelivery {

    private ReactApplicationContext mReactContext;

    public RNPushNotificationJsDelivery(ReactApplicationContext reactContext) {
        mReactContext = reactContext;
    }

    // Emits an event to JS while the bridge is active
    void sendEvent(String eventName, Object params) {
        // An event emitted while no JS instance is active is dropped, not queued.
        if (mReactContext.hasActiveCatalystInstance()) {
            mReactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    void notifyNotification(Bundle bundle) {
        WritableMap params = Arguments.createMap();
        // A null bundle still emits the event, with an empty map.
        if (bundle != null) {
            params.putString("url", bundle.getString("url"));
        }
        sendEvent("remoteNotificationReceived", params);
    }
}
