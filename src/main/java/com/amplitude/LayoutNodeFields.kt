package com.amplitude

import java.lang.reflect.Field

// Compose's LayoutNode class and its `nodes` field, looked up once on first use (null when unavailable).
internal object LayoutNodeFields {
    val layoutNodeClass: Lazy<Class<*>?> = lazy {
        try {
            Class.forName("androidx.compose.ui.node.LayoutNode")
        } catch (t: Throwable) {
            null
        }
    }
    val nodesField: Lazy<Field?> = lazy { NodesFieldLookup() as? Field }
}
