/*
 * Value holder pairing a Compose ModifierInfo with a modifier hash, an optional inspectable value
 * and an optional graphics layer scope, compared by all four.
 */
package com.amplitude

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ModifierInfo
import androidx.compose.ui.platform.InspectableValue

internal class ModifierData(
    val info: ModifierInfo,
    val modifierHash: Int,
    val inspectableValue: InspectableValue?,
    val graphicsLayerScope: GraphicsLayerScope?,
) {
    public override fun toString(): String =
        "ModifierData(info=$info, hashCode=$modifierHash, inspectableValue=$inspectableValue, graphicsLayerScope=$graphicsLayerScope)"

    /**
     * Folds the four fields with multiplier 31, and a null adds 0, so equal instances hash alike.
     * Example: if info hashes to h, modifierHash is 7 and both optionals are null, the steps give
     * 31h+7, then 961h+217, then 29791h+6727, wrapping on Int overflow.
     */
    public override fun hashCode(): Int {
        var result = info.hashCode()
        result = (31 * result) + modifierHash.hashCode()
        result = (31 * result) + (inspectableValue?.hashCode() ?: 0)
        result = (31 * result) + (graphicsLayerScope?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierData) return false

        if (info != other.info) return false
        if (modifierHash != other.modifierHash) return false
        if (inspectableValue != other.inspectableValue) return false
        if (graphicsLayerScope != other.graphicsLayerScope) return false

        return true
    }
}
