// Stand-in for React Native's DefaultNewArchitectureEntryPoint (com.facebook.react:react-android, not
// used: needs native libraries): holds the new-architecture switches the app reads and sets; nothing is
// loaded with them.
package com.facebook.react.defaults

import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
    @JvmStatic
    var releaseLevel: ReleaseLevel = ReleaseLevel.STABLE

    /** Fabric (the new renderer) is reported on: recent React Native has no other renderer. */
    @JvmStatic
    val fabricEnabled: Boolean
        get() = true
}
