// Stand-in for React Native's com.facebook.react.common.ReleaseLevel (com.facebook.react:react-android,
// not used: needs native libraries): the feature-flag level the new architecture is started with.
package com.facebook.react.common

enum class ReleaseLevel {
    EXPERIMENTAL,
    CANARY,
    STABLE
}
