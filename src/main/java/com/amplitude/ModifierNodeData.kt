/*
 * Pairs a ModifierData with an optional draw modifier node; two instances are equal only when both
 * parts are equal.
 */
package com.amplitude

import androidx.compose.ui.node.DrawModifierNode

internal class ModifierNodeData(
    val modifierData: ModifierData,
    val drawModifierNode: DrawModifierNode?,
) {
    public override fun toString(): String =
        "ModifierNodeData(modifierData=$modifierData, drawModifierNode=$drawModifierNode)"

    /**
     * With a null node this gives 31 times the ModifierData hash, so it stays consistent with
     * equals.
     */
    public override fun hashCode(): Int {
        var result = modifierData.hashCode()
        result = (31 * result) + (drawModifierNode?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierNodeData) return false

        if (modifierData != other.modifierData) return false
        if (drawModifierNode != other.drawModifierNode) return false

        return true
    }
}
