// Stand-in for React Native's ReactHost (com.facebook.react:react-android, not used: needs native
// libraries). The real host runs the JavaScript runtime; this stand-in is a type only (see
// expo.modules.ExpoReactHostFactory for the instance the app gets).
package com.facebook.react

interface ReactHost
