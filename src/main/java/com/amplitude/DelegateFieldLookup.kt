package com.amplitude

import androidx.compose.ui.node.DelegatingNode
import java.lang.reflect.Field

/**
 * DelegatingNode has a "delegate" field that is private.
 * Looks it up reflectively and makes it accessible; null if that fails.
 */
object DelegateFieldLookup : Function0<Field?> {
    override fun invoke(): Field? {
        // runCatching turns a missing field or a refused setAccessible into null, so callers must
        // handle null.
        return DelegatingNode::class.java.runCatching {
            val field = getDeclaredField("delegate")
            field.isAccessible = true
            return@runCatching field
        }.getOrNull()
    }
}
