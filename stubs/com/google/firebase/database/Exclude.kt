// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): marks a
// field or getter that DataSnapshot.getValue and DatabaseReference.setValue leave out.
package com.google.firebase.database

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
