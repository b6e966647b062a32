/*
 * True only when the view's tag is a String equal to tag, ignoring case.
 */
package com.amplitude

import android.view.View

fun View.hasTag(tag: String): Boolean = (this.tag as? String)?.equals(tag, ignoreCase = true) ?: false
