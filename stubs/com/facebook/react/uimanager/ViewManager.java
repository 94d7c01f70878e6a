// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.uimanager;

/** A native view JS can render; no package of this app has one. */
public abstract class ViewManager {}
