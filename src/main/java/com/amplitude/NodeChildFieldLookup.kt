package com.amplitude

import androidx.compose.ui.Modifier
import java.lang.reflect.Field

/**
 * Looks up the accessible `child` field of [Modifier.Node], or null when it is unavailable.
 */
internal object NodeChildFieldLookup : () -> Field? {
    override fun invoke(): Field? =
        try {
            val clazz = Modifier.Node::class.java
            // getDeclaredField finds only fields declared on Modifier.Node itself; a throw here or
            // from setAccessible yields null.
            val fld = clazz.getDeclaredField("child")
            fld.isAccessible = true
            fld
        } catch (t: Throwable) {
            null
        }
}
