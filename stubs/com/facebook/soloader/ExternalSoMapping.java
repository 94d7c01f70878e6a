// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.soloader;

/** Maps library names to the merged native libraries that hold them. */
public interface ExternalSoMapping {}
