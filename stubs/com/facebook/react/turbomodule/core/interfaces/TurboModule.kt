// Stand-in for React Native's TurboModule marker interface (com.facebook.react:react-android, not used:
// needs native libraries).
package com.facebook.react.turbomodule.core.interfaces

interface TurboModule
