// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served): the
// `Firebase.performance` entry point on the served com.google.firebase.Firebase object.
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
