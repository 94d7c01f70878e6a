// Stand-in for React Native, written for this app's callers: not React Native itself (see README).
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping
