package com.amplitude

import java.lang.reflect.Field

/**
 * Looks up the accessible `head` field of the lazily loaded class, or null when it is unavailable.
 */
internal object HeadFieldLookup : () -> Field? {
    /**
     * Null when the lazily loaded class is null, or when the field lookup or access change throws.
     */
    override fun invoke() =
        LazyClassHolder.lazyClass.value?.let {
            try {
                val fld = it.getDeclaredField("head")
                fld.isAccessible = true
                fld
            } catch (t: Throwable) {
                null
            }
        }
}
