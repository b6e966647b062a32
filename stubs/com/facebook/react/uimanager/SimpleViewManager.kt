// Stand-in for React Native's SimpleViewManager (com.facebook.react:react-android, not used: needs
// native libraries): the base class of native view managers. Nothing renders JavaScript views here; a
// manager only hands out its props delegate.
package com.facebook.react.uimanager

import android.view.View

abstract class SimpleViewManager<T : View> {
    open fun getDelegate(): ViewManagerDelegate<T>? = null
}
