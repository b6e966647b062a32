/*
 * Returns the current value, throwing IllegalStateException when it is null.
 */
package com.lansano.otpublishers.headless.UI.extensions

import androidx.lifecycle.LiveData

internal fun <T : Any?> LiveData<T>.requireValue(): T {
    checkNotNull(value) { "LiveData does not have any value" }
    return value!!
}
