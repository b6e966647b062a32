// Stand-in for React Native's ReadableMap (com.facebook.react:react-android, not used: needs native
// libraries): the type of a JavaScript object passed to native code (only named by the callers).
package com.facebook.react.bridge

interface ReadableMap
