// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): names a
// generic type for DataSnapshot.getValue, as `object : GenericTypeIndicator<List<X>>() {}`.
package com.google.firebase.database

abstract class GenericTypeIndicator<T>
