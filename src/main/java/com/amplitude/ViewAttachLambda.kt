/*
 * Wraps ViewTreeWalker.createNode, always passing the stored config as the parent node.
 */
package com.amplitude

import android.view.View

internal class ViewAttachLambda(private val registry: ViewTreeWalker, private val config: ViewNode) : (View) -> ViewNode {
    override fun invoke(view: View): ViewNode {
        return registry.createNode(view = view, parentNode = config)
    }
}
