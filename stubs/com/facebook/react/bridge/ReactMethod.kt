// Stand-in for React Native's @ReactMethod (com.facebook.react:react-android, not used: needs native
// libraries): marks the native-module methods JavaScript may call.
package com.facebook.react.bridge

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)
