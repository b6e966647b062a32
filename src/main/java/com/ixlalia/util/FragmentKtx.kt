/*
 * Reports whether the fragment's current configuration is in landscape orientation.
 */
package com.ixlalia.util

import android.content.res.Configuration
import androidx.fragment.app.Fragment

fun Fragment.isInLandscapeMode(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
