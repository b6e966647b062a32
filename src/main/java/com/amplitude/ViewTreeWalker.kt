/*
 * Turns Android views into ViewNode records one level at a time. createNode wraps a child view as
 * a work item: a Compose host becomes a HierarchyNode built from its layout info, and any other
 * view becomes a ViewHierarchyNode. buildNode turns a ViewHierarchyNode into its ViewNode, links
 * it under its parent, and returns the child work items still to visit. Mask layout names pass
 * from parent to child, blocked views and unmasked web views stop the descent, and Flutter views
 * get an iframe child. Ids for each view instance persist in the shared MaskedViewCache.
 */
package com.amplitude

import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutInfo
import androidx.core.view.children
import androidx.core.view.isVisible

internal class ViewTreeWalker(
    private val logger: ReplayLogger,
    private val viewCache: MaskedViewCache,
    private val webViewManager: WebViewManager,
    private val flutterViewManager: FlutterViewManager,
) {
    /**
     * A null result means a Compose host whose layout info could not be read; callers use
     * mapNotNull, so that subtree is skipped.
     */
    fun createNode(
        view: View,
        parent: ViewNode,
    ): HierarchyNodeBase? {
        if (BoundsInWindow.isComposeAvailable.value) {
            val viewClassName = view.javaClass.name
            // Matched by substring of the class name, so any class whose name contains this text
            // takes the Compose path.
            if (viewClassName.contains("AndroidComposeView")) {
                // build from layoutRoot
                logger.log(OwnerNotFoundMessage)
                // The reflective getter may be absent, or may return something other than
                // LayoutInfo; either way the safe cast yields null.
                val layoutNode = ComposeReflection.layoutInfoGetter.value?.invoke(view) as? LayoutInfo
                if (layoutNode != null) {
                    return HierarchyNode(
                        layoutNode = layoutNode,
                        parent = parent,
                        parentId = parent.id,
                        offset = Offset.Zero,
                        parentOffset = null,
                    )
                }

                logger.log(ComposeLayoutMissingMessage(view))
                return null
            }
        }

        // Every other view becomes a work item even if hidden; visibility is checked later in
        // buildNode.
        return ViewHierarchyNode(view, parent)
    }

    @Suppress("ComplexMethod", "LongMethod")
    fun buildNode(hierarchyNode: ViewHierarchyNode): Pair<ViewNode?, List<HierarchyNodeBase>> {
        val view = hierarchyNode.view
        // Hidden, detached, zero-sized or nearly transparent views (alpha 0.0005 counts) produce
        // no node, and none of their descendants are visited.
        if (!view.isAttachedToWindow ||
            view.visibility != View.VISIBLE ||
            view.width <= 0 ||
            view.height <= 0 ||
            view.alpha < 0.001 ||
            view is ViewStub
        ) {
            logger.log(HiddenViewMessage(hierarchyNode))
            return EmptyNodeResult
        }
        val parentNode = hierarchyNode.node
        // Stays (0, 0) for every non-root view, so only root views get a screen offset added.
        var pos = IntArray(2)

        // Only a root, whose parent is not a View, gets its screen location; for example, a root
        // at screen (0, 63) with left 0 and top 0 gets x = 0 and y = 63.
        if (view.parent !is View) {
            view.getLocationOnScreen(pos)
        }

        // Used to convert web view pixels to density-independent units: left 300 at density 2.0
        // gives x 150.
        val scale = view.context.resources.displayMetrics.density
        val viewId = getUniqueId(view)
        val parentLayoutName = parentNode?.layoutName
        // Explicit tags win; texture and surface views fall back to masking when the parent sets nothing.
        val layoutName =
            when {
                hasTag(view, "amp-mask") -> "amp-mask"
                hasTag(view, "amp-unmask") -> "amp-unmask"
                // A TextureView under a parent with no layout name becomes "amp-mask"; under an
                // "amp-unmask" parent it stays "amp-unmask".
                view is TextureView || view is SurfaceView -> parentLayoutName ?: "amp-mask"
                else -> parentLayoutName
            }
        val node =
            if (view is WebView) {
                // Web view coordinates are divided by density and truncated, without the root
                // offset or scroll values, so width 1081 at density 2.0 gives 540.
                ViewNode(
                    viewId = viewId,
                    tagName = view.javaClass.name,
                    isBlock = hasTag(view, "amp-block"),
                    type = "iframe",
                    x = (view.left / scale).toInt(),
                    y = (view.top / scale).toInt(),
                    z = view.z,
                    width = (view.width / scale).toInt(),
                    height = (view.height / scale).toInt(),
                    matrix = Matrix(view.matrix),
                    layoutName = layoutName,
                    scale = scale,
                    alpha = view.alpha,
                )
            } else {
                // Other views keep raw pixel coordinates relative to their parent, plus scroll
                // offsets and clipping.
                ViewNode(
                    viewId = viewId,
                    tagName = view.javaClass.name,
                    isBlock = hasTag(view, "amp-block"),
                    type = "div",
                    x = view.left + pos[0],
                    y = view.top + pos[1],
                    z = view.z,
                    width = view.width,
                    height = view.height,
                    scrollX = view.scrollX,
                    scrollY = view.scrollY,
                    matrix = Matrix(view.matrix),
                    clipsChildren =
                        when (view) {
                            is ViewGroup -> view.clipChildren
                            else -> false
                        },
                    layoutName = layoutName,
                    alpha = view.alpha,
                )
            }
        // Linked to the parent before the early returns, so blocked nodes and unmasked web views
        // still appear in the tree.
        parentNode?.addChild(node)

        // A blocked view keeps its own node, but none of its children are visited.
        if (node.isBlock) {
            return Pair(node, emptyList())
        }
        // Only unmasked web views are snapshotted; the tracker may be null, and their native
        // children are never walked. Other web views are ViewGroups, so they fall through to the
        // branch below.
        if (view is WebView && node.layoutName == "amp-unmask") {
            val tracker = webViewManager.getOrCreateTracker(node.id, view)
            tracker?.scheduleSnapshot(view)
            return Pair(node, emptyList())
        }

        // Flutter views are tracked much like web views and recorded with an iframe child node.
        if (FlutterDetection.isFlutterAvailable.value) {
            // Exact class-name match, so subclasses of the Flutter view are handled as ordinary
            // views.
            if (view.javaClass.name == "io.flutter.embedding.android.FlutterView") {
                val tracker =
                    flutterViewManager.getOrCreateTracker(node.id, view)
                // The iframe sits at (0, 0) with the host's size and layout name, and uses the
                // tracker's iframe id so its content can be attached to it.
                val iframeNode =
                    ViewNode(
                        viewId = tracker.iframeId,
                        tagName = "FlutterIframe",
                        isBlock = false,
                        type = "iframe",
                        x = 0,
                        y = 0,
                        z = 0f,
                        width = node.width,
                        height = node.height,
                        matrix = Matrix(),
                        layoutName = node.layoutName,
                        scale = scale,
                    )
                node.addChild(iframeNode)

                val maskLevel = flutterViewManager.maskLevel

                tracker.runExtraction(view, maskLevel)

                // Only children with View.VISIBLE are queued here, whereas the ViewGroup branch
                // below queues all children and leaves filtering to buildNode.
                val children = if (view is ViewGroup) view.children.filter { it.isVisible }.toList() else emptyList()
                return Pair(
                    node,
                    children.mapNotNull { createNode(it, node) },
                )
            }
        }

        if (view is ViewGroup) {
            // A plain color background is recorded directly; any other or missing background lets
            // the cache decide the background from the node's mask layout name.
            val backgroundColor = (view.background as? ColorDrawable)?.color
            if (backgroundColor == null) {
                node.transientProps.backgroundColor = viewCache.resolveMaskedView(view, node.id, node.layoutName)
            } else {
                node.setBackgroundColor(backgroundColor)
            }
            // All children are queued, and hidden ones are dropped when their own buildNode runs.
            val children = view.children.mapNotNull { createNode(it, node) }.toList()

            return Pair(node, children)
        }

        // Leaf views always take their background from the cache, even when they have a color
        // drawable.
        node.transientProps.backgroundColor = viewCache.resolveMaskedView(view, node.id, node.layoutName)
        return Pair(node, emptyList())
    }

    private fun getUniqueId(view: View): Int {
        val onIdAssigned = ViewIdAssignedCallback(view, this)
        // Keyed by identity hash, so the same view instance keeps its id across walks; a new id is
        // generated and the callback runs only on the first lookup.
        return viewCache.viewIds.getOrPut(System.identityHashCode(view)) {
            val id = ViewIdGenerator.nextId()
            onIdAssigned(id)
            id
        }
    }

    private fun hasTag(
        view: View,
        tag: String,
    ): Boolean {
        return view.hasTag(tag)
    }
}
