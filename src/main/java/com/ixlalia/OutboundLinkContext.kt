/*
 * Inline wrapper giving a String its own type, usually represented at runtime as the bare String.
 */
package com.ixlalia

@JvmInline
value class OutboundLinkContext(val value: String)
