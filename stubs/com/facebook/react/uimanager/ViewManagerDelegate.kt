// Stand-in for React Native's ViewManagerDelegate (com.facebook.react:react-android, not used: needs
// native libraries): the type of the object that would apply JavaScript props to a native view.
package com.facebook.react.uimanager

import android.view.View

interface ViewManagerDelegate<T : View>
