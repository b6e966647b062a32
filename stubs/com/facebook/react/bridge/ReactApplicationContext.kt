// Stand-in for React Native's ReactApplicationContext (com.facebook.react:react-android, not used:
// needs native libraries): the context that native modules are built with, here a plain wrapper of the
// Android context.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactApplicationContext(base: Context) : ContextWrapper(base)
