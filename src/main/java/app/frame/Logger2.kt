package app.frame

import android.util.Log

// The mirror's log: messages go to the Android log under the caller's tag.
object Logger2 {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.w(tag, message)
    }
}
