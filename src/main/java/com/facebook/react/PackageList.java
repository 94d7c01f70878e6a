package com.facebook.react;

import com.drarirel.RNWidgetsPackage;
import com.elrobex.RNPushPackage;

import java.util.Arrays;
import java.util.List;

import org.wonday.orientation.OrientationPackage;

/** The packages whose native code the app holds, in the order the host creates their modules. */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public List<ReactPackage> getPackages() {
    return Arrays.asList(
      new OrientationPackage(),
      new RNPushPackage(),
      new RNWidgetsPackage()
    );
  }
}
