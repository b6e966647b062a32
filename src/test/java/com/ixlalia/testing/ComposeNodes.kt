package com.ixlalia.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose nodes of the shown Compose roots in [view]'s tree. */
fun composeNodes(view: View): List<SemanticsNode> {
    // Parents come before their children, depth first, so firstOrNull in clickableNode finds the
    // outermost node that matches.
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    // Roots that are not shown are skipped, so nodes of a hidden screen are never matched.
    return composeRoots(view).filter { (it as View).isShown }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
}

/** The clickable Compose node in [view]'s tree whose texts or descriptions contain [label], or null. */
fun clickableNode(view: View, label: String): SemanticsNode? =
    composeNodes(view).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && labels(node).any { label in it }
    }

/** A node's content descriptions and texts. */
fun labels(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/**
 * The search stops at each ViewRootForTest: views nested under a Compose root are not searched.
 */
private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}
