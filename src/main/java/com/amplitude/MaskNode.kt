/*
 * Defines a modifier node with a mutable mask mode, set at creation and overwritten by
 * MaskElement.update.
 */
package com.amplitude

import androidx.compose.ui.Modifier

class MaskNode( var mode: String) : Modifier.Node()
