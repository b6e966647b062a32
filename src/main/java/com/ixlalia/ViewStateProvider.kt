/*
 * Exposes a ViewState subtype as LiveData so observers receive each update.
 */
package com.ixlalia

import androidx.lifecycle.LiveData

interface ViewStateProvider<T : ViewState> {
    val observableViewState: LiveData<T>
}
