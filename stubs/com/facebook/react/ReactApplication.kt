// Stand-in for React Native's ReactApplication (com.facebook.react:react-android, not used: needs
// native libraries): the application interface that hands out the React host.
package com.facebook.react

interface ReactApplication {
    val reactHost: ReactHost
}
