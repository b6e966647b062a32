/*
 * Gson payload for a touch-move increment. source is fixed to TouchMove, and positions keeps a
 * reference to the caller's list.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

class TouchMoveData(positions: ArrayList<TouchPosition>) {
    @SerializedName("source")
    private val source: Int
    @SerializedName("positions")
    private val positions: List<TouchPosition>

    init {
        source = IncrementalSource.TouchMove.value()
        this.positions = positions
    }
}
