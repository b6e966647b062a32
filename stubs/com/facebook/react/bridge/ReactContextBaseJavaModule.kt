// Stand-in for React Native's ReactContextBaseJavaModule (com.facebook.react:react-android, not used:
// needs native libraries): the base class of native modules. No JavaScript calls them here; the module
// keeps its context and answers its name and constants.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(
    val reactApplicationContext: ReactApplicationContext?
) {
    /** The name under which JavaScript would see the module. */
    abstract fun getName(): String

    /** Constants exported to JavaScript; none by default. */
    open fun getConstants(): MutableMap<String, Any>? = null
}
