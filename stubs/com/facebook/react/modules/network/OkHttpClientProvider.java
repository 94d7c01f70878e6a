// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/** Makes the OkHttp clients of JS's network requests, through the factory set, if any. */
public class OkHttpClientProvider {
  private static OkHttpClientFactory factory;

  public static void setOkHttpClientFactory(OkHttpClientFactory okHttpClientFactory) {
    factory = okHttpClientFactory;
  }

  public static OkHttpClient createClient() {
    return factory != null ? factory.createNewNetworkModuleClient() : new OkHttpClient();
  }
}
