// Stand-in for fresco fbcore's DoNotStrip annotation (com.facebook.fresco:fbcore, served but not used:
// it holds its own copy of MonotonicClock, which the tree keeps): marks code a shrinker must keep. No
// shrinker runs in this build.
package com.facebook.common.internal

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.CONSTRUCTOR,
)
annotation class DoNotStrip
