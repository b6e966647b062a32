package com.amplitude

import androidx.compose.ui.Modifier
import java.lang.reflect.Field

/**
 * Similar to DelegateFieldLookup, for the private field of Modifier.Node
 * which stores the kindset.
 */
object KindSetFieldLookup : Function0<Field?> {
    override fun invoke(): Field? {
        return Modifier.Node::class.java.runCatching {
            // The name must match the Modifier.Node field exactly; any failure yields null.
            val field = getDeclaredField("kindSet")
            field.isAccessible = true
            return@runCatching field
        }.getOrNull()
    }
}
