/*
 * Uses reflection to find the declared nodes field on the layout node class and make it
 * accessible. It returns null when that class is unavailable or the lookup throws.
 */
package com.amplitude

object NodesFieldLookup: () -> Any?  {
    override fun invoke(): Any? {
        val javaClass = LayoutNodeFields.layoutNodeClass.value
        val field = javaClass?.let {
            try {
                it.getDeclaredField("nodes").apply {
                    isAccessible = true
                }
            } catch (e: Throwable) {
                null
            }
        }
        return field
    }
}
