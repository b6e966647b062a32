/*
 * Decides whether a view is a Compose host by walking its superclass chain for an exact class-name
 * match. The answer is cached per concrete class, so each class is walked only once.
 */
package mirror

import android.view.View
import java.util.HashMap

object ComposeDetector {
    private const val COMPOSE_CLASS_NAME = "androidx.compose.ui.platform.AndroidComposeView"
    val composeCache = HashMap<Class<*>, Boolean>()

    @Volatile
    var initialized = false

    fun isComposeView(v: View): Boolean {
        val cls = v.javaClass
        composeCache[cls]?.let { return it }
        var result = false
        var c: Class<*>? = cls
        while (c != null && c != View::class.java) {
            if (c.name == COMPOSE_CLASS_NAME) {
                result = true
                break
            }
            c = c.superclass
        }
        composeCache[cls] = result
        return result
    }
}
