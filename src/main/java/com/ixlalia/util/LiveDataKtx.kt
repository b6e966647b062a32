/*
 * LiveData helpers: one forwards only non-null values through a mediator, the other handles a
 * single change and then detaches.
 */
package com.ixlalia.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 *  Forwards only the non-null values of this [LiveData]
 *
 */
fun <X : Any> LiveData<X?>.filterNotNull(): LiveData<X> {
    val mediator = MediatorLiveData<X>()

    fun forwardNonNull(value: X?) {
        value?.let { mediator.value = it }
    }

    // The source is observed only while the mediator itself is active.
    mediator.addSource(this, ::forwardNonNull)

    return mediator
}

/**
 * Observes a single change, then removes the observer
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, process: (T) -> Unit): Observer<T> {
    val wrappedObserver = object : Observer<T> {
        override fun onChanged(data: T) {
            process(data)
            // Removal runs after process, so later values are skipped; the returned observer lets
            // callers remove it earlier.
            removeObserver(this)
        }
    }
    observe(owner, wrappedObserver)
    return wrappedObserver
}
