// Stand-in for React Native's ReactBuildConfig (com.facebook.react:react-android, not used: needs
// native libraries): the build flags the generated module specs read. This host is a release build,
// not an internal one.
package com.facebook.react.common.build

object ReactBuildConfig {
    @JvmField
    val DEBUG: Boolean = false

    @JvmField
    val IS_INTERNAL_BUILD: Boolean = false
}
