// Stand-in for React Native's ReactPackage (com.facebook.react:react-android, not used: needs native
// libraries): the type of the native-module packages handed to the React host.
package com.facebook.react

interface ReactPackage
