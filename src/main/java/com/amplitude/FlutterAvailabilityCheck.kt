/*
 * Reports whether the Flutter view class can be loaded on the classpath.
 */
package com.amplitude

internal object FlutterAvailabilityCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        return runCatching {
            Class.forName("io.flutter.embedding.android.FlutterView")
        }.isSuccess
    }
}
