// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served): URL
// connections are handed back unchanged; nothing is measured or sent.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
