// Stand-in for React Native's DefaultReactActivityDelegate (com.facebook.react:react-android, not used:
// needs native libraries): the delegate with the Fabric switch. Like ReactActivityDelegate it renders
// nothing.
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

open class DefaultReactActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String,
    val fabricEnabled: Boolean = false
) : ReactActivityDelegate(activity, mainComponentName)
