/*
 * The three UI states: loading, content shown, or an error carrying its cause.
 */
package com.ixlalia

sealed class State {
    data object Loading : State()
    data object Content : State()
    data class Error(val throwable: Throwable) : State()
}
