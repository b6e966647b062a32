/*
 * Turns queued hierarchy nodes into ViewNodes one at a time, handing each to the view or Flutter
 * handler by type; handlers are created on first use.
 */
package com.amplitude

class DrawQueueProcessor(
    val logger: ReplayLogger,
    val viewCache: MaskedViewCache,
    val webViewManager: WebViewManager,
    val flutterViewManager: FlutterViewManager,
) {

    val defaultValue = lazy(DefaultValueProvider)

    val viewHandler = lazy(ViewHandlerProvider(this))
    val flutterHandler = lazy(FlutterHandlerProvider(this))

    fun processNext(hierarchyQueue: ArrayDeque<HierarchyNodeBase>): ViewNode {
        val hierarchyNode = hierarchyQueue.removeFirst()
        val pair = when (hierarchyNode) {
            is ViewHierarchyNode -> viewHandler.value.buildNode(hierarchyNode)
            is HierarchyNode -> flutterHandler.value.buildNode(hierarchyNode)
        }
        val (viewNode, children) = pair
        // Appending children at the tail makes repeated calls walk the hierarchy breadth-first; an
        // empty queue makes removeFirst throw.
        hierarchyQueue.addAll(children)
        return viewNode
    }

}
