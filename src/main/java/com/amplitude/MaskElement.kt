/*
 * Defines a Compose modifier element that attaches a MaskNode carrying a mask mode. On
 * recomposition it rewrites the existing node's mode instead of creating a new node, and it shows
 * the mode as ampMask in inspection.
 */
package com.amplitude

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

data class MaskElement(val mode: String) : ModifierNodeElement<MaskNode>() {
    override fun create() = MaskNode(mode)

    override fun update(node: MaskNode) {
        node.mode = mode
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "ampMask"
        value = mode
    }

}
