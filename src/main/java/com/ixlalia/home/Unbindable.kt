package com.ixlalia.home

/**
 * A view holder that releases what it bound (observers, layout changes) when its view leaves the window.
 */
interface Unbindable {
    fun unbind()
}
