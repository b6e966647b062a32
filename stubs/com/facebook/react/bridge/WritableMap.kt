// Stand-in for React Native's WritableMap (com.facebook.react:react-android, not used: needs native
// libraries): the type of an object that native code hands to JavaScript (only named by the callers).
package com.facebook.react.bridge

interface WritableMap : ReadableMap
