package com.amplitude

import java.lang.reflect.Field

// Compose's NodeChain class and its `head` field, looked up once on first use (null when unavailable).
internal object LazyClassHolder {
    val lazyClass: Lazy<Class<*>?> = lazy(NodeChainClassLookup)
    val nodeField: Lazy<Field?> = lazy(HeadFieldLookup)
}
