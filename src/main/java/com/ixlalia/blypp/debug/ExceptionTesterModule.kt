/*
 * Exposes debug calls to JavaScript that throw, crash, exhaust memory or block a thread, so
 * failure handling can be tested on demand.
 */
package com.ixlalia.blypp.debug

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ExceptionTesterModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = "ExceptionTesterModule"

  override fun getConstants(): MutableMap<String, Any> = hashMapOf(
    "name" to "ExceptionTesterModule"
  )

  @ReactMethod
  fun throwException(message: String) {
    throw RuntimeException("Debug exception triggered: $message")
  }

  @ReactMethod
  fun crashApp() {
    // Posting to the main looper makes the exception fire on the main thread after this method has
    // already returned.
    Handler(Looper.getMainLooper()).post {
      throw RuntimeException("Crash requested by debug module")
    }
  }

  @ReactMethod
  fun triggerOutOfMemory(sizeInMb: Int? = null) {
    // Null or non-positive sizes fall back to 10240 MB; 25 gives 25 / 10 = 2 clones of 10 MB,
    // under 10 allocates none, and the error is thrown either way.
    val targetMb = sizeInMb?.takeIf { it > 0 } ?: 10 * 1024 // fallback to ~10GB
    val oomBlocks = mutableListOf<ByteArray>()
    val chunk = ByteArray(10 * 1024 * 1024) // 10MB chunk
    repeat(targetMb / 10) {
      oomBlocks.add(chunk.clone())
    }
    throw OutOfMemoryError("Manual OOM triggered after allocating ~${targetMb}MB")
  }

  @ReactMethod
  fun freezeMainThread(durationMs: Int) {
    val start = System.currentTimeMillis()
    // Busy-waits on the calling thread; zero or a negative duration returns at once.
    while (System.currentTimeMillis() - start < durationMs) {
      // block
    }
  }
}
