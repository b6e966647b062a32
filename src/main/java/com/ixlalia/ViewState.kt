/*
 * The contract for a screen state object that exposes its current State.
 */
package com.ixlalia

interface ViewState {
    val state: State
}
