// Stand-in for the ReactNativeApplicationEntryPoint that React Native's Gradle plugin generates (in no
// Maven artifact). The real loadReactNative loads React Native's native libraries; there are none to
// load here, so it does nothing.
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
    @JvmStatic
    fun loadReactNative(context: Context) {}
}
