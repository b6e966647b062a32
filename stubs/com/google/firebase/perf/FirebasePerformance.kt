// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served): keeps the
// collection switch the app sets (privacy consent); nothing is ever collected.
package com.google.firebase.perf

class FirebasePerformance private constructor() {

    @Volatile
    private var enabled = true

    val isPerformanceCollectionEnabled: Boolean get() = enabled

    fun setPerformanceCollectionEnabled(enable: Boolean) {
        enabled = enable
    }

    companion object {
        private val singleton by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = singleton
    }
}
