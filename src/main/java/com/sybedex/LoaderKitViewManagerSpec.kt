/*
 * Abstract base for a React Native view manager: the delegate is created once with this manager
 * and routes props from JavaScript to the LoaderKitViewManagerInterface setters that a subclass
 * implements. getDelegate hands that delegate to the framework.
 */
package com.sybedex

import android.view.View

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.LoaderKitViewManagerDelegate
import com.facebook.react.viewmanagers.LoaderKitViewManagerInterface

abstract class LoaderKitViewManagerSpec<T : View> : SimpleViewManager<T>(),
  LoaderKitViewManagerInterface<T> {
  private val mDelegate: ViewManagerDelegate<T>

  init {
    mDelegate =
      LoaderKitViewManagerDelegate<T>(this)
  }

  override fun getDelegate(): ViewManagerDelegate<T>? {
    return mDelegate
  }
}
