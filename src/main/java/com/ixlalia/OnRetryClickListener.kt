/*
 * Single-method callback that implementers supply to react to a retry click.
 */
package com.ixlalia

interface OnRetryClickListener {
    fun onRetryClick()
}
