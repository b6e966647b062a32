// Stand-in for the Matomo Android tracker (org.matomo.sdk:tracker, not served): the per-app entry point
// trackers are built from (TrackerBuilder.build).
package org.matomo.sdk

import android.content.Context

class Matomo private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: Matomo? = null

        @JvmStatic
        fun getInstance(context: Context): Matomo = instance ?: synchronized(this) {
            instance ?: Matomo(context.applicationContext ?: context).also { instance = it }
        }
    }
}
