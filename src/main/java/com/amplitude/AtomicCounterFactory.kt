/*
 * Supplies a fresh AtomicInteger starting at 10 on every invocation.
 */
package com.amplitude

import java.util.concurrent.atomic.AtomicInteger

object AtomicCounterFactory : () -> AtomicInteger {
    override fun invoke() = AtomicInteger(10)
}
