/*
 * Maps one Compose layout node into a ViewNode, attaches it to its parent ViewNode and returns
 * what the tree walk should visit next. buildNode reads the node's bounds, then passes once over
 * its modifier chain to gather a name, scroll offsets, alpha, a mask tag, a keyboard type and a
 * text flag. An embedded Android view ends the Compose walk with a ViewHierarchyNode. Otherwise
 * modifier hashes are compared against nodeCache, modifiers are paired with draw nodes read partly
 * through reflection, a masking decision is made, and a ComposeLayerSnapshot is built or reused in
 * viewCache. Ids, snapshots and hashes persist in the caches across calls.
 */
package com.amplitude

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.InteroperableComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.KeyboardType
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.common.Logger

/**
 * Converts a [HierarchyNode] (holding a Compose layout node) into a serialisable [ViewNode]
 * together with the hierarchy nodes of its children.
 *
 * Masking is decided from the node's own mask tag, keyboard type and text content.
 */
class ComposeHierarchyMapper(
    @JvmField val logger: ReplayLogger,
    @JvmField val viewCache: MaskedViewCache,
    @JvmField val nodeCache: ModifierHashCache,
) {
    /**
     * The returned list holds child HierarchyNodes for Compose content, a single ViewHierarchyNode
     * for an embedded Android view, or nothing when the node is hidden.
     */
    fun buildNode(hierarchyNode: HierarchyNode): Pair<ViewNode, List<Any>> {
        val layoutNode = hierarchyNode.node
        // Detached, unplaced or zero-area nodes return EmptyNodeResult without being added to the
        // parent, so their whole subtree is skipped.
        if (!layoutNode.isAttached || !layoutNode.isPlaced || layoutNode.width <= 0 || layoutNode.height <= 0) {
            return EmptyNodeResult
        }

        // Ids are keyed by identity hash, so the same layout node keeps its id across passes while
        // bitmapIndex holds it; a new id is taken only on first sight.
        val nodeId = viewCache.bitmapIndex.value.getOrPut(System.identityHashCode(layoutNode)) { DefaultCounter.nextId() }
        val parent = hierarchyNode.parent
        val modifierInfoList = layoutNode.modifierInfo
        val smRect = layoutNode.coordinates.boundsInParent()
        val layoutModifier = modifierInfoList.firstOrNull()
        // The first modifier's coordinates give the outer bounds; deltaPosition is how far the
        // node's own content sits inside them, e.g. outer top-left (10,10) and content at (18,18)
        // gives (8,8).
        val baseRect = layoutModifier?.coordinates?.boundsInParent() ?: smRect
        val deltaPosition = smRect.topLeft - baseRect.topLeft
        // With no modifiers the node's own bounds are used; either way the rect is shifted by the
        // offset the parent handed down.
        val rect = (if (modifierInfoList.isNotEmpty()) baseRect else smRect)
            .translate(hierarchyNode.offset)

        var offsetX = 0
        var offsetY = 0
        var textParent = false
        // Starts from the parent's alpha and is multiplied by each graphics layer found below, so
        // alpha 0.5 under a parent at 0.8 gives 0.4.
        var alpha = parent.alpha
        var composableName: String? = null
        var maskMode: String? = null
        var keyboardType: KeyboardType? = null

        val modifiers = modifierInfoList.map { modifierInfo ->
            val modifier = modifierInfo.modifier
            val info = modifier as? InspectableValue

            val hash = modifier.hashCode()

            // Only the first MaskElement in the chain sets the mode; later ones are ignored.
            if (maskMode == null && modifier is MaskElement) {
                maskMode = modifier.mode
            }

            var graphicsLayerScope: GraphicsLayerScope? = null

            if (info != null) {
                // Modifiers with other inspector names contribute only their hash and are not read
                // further.
                when (info.nameFallback) {
                    "layoutId" -> {
                        composableName = info.valueOverride as? String
                    }

                    "scroll", "layoutInScroll" -> {
                        val map = info.toMap()
                        // A missing orientation counts as horizontal, so the scroll value goes to
                        // offsetX.
                        val isVertical = (map["isVertical"] as? Boolean) ?: false
                        val scrollState = map["state"] as? ScrollState
                        if (scrollState != null) {
                            if (isVertical) {
                                offsetY = scrollState.value
                            } else {
                                offsetX = scrollState.value
                            }
                        }
                    }

                    "graphicsLayer" -> {
                        val map = info.toMap()

                        @Suppress("UNCHECKED_CAST")
                        val block = map["block"] as? GraphicsLayerScope.() -> Unit

                        val scope = GraphicsLayerScope()
                        // A supplied block is run against a fresh scope to read the values it
                        // sets; otherwise alpha and translation come from the inspector
                        // properties, defaulting to 1, 0 and 0.
                        if (block != null) {
                            block.invoke(scope)
                        } else {
                            scope.alpha = (map["alpha"] as? Float) ?: 1f
                            scope.translationX = (map["translationX"] as? Float) ?: 0f
                            scope.translationY = (map["translationY"] as? Float) ?: 0f
                        }
                        graphicsLayerScope = scope
                    }

                    "semantics" -> {
                        // An earlier keyboard type is kept; editable text only marks the node as a
                        // field with an Unspecified type.
                        if (keyboardType == null) {
                            val properties = (info as? SemanticsModifier)?.semanticsConfiguration
                            if (properties?.getOrNull(SemanticsProperties.EditableText) != null) {
                                keyboardType = KeyboardType.Unspecified
                            }
                        }
                    }

                    "TextStringSimpleElement" -> {
                        // Marks plain text content, which the mask level rules below treat apart
                        // from text fields.
                        textParent = true
                    }

                    "CoreTextFieldSemanticsModifier" -> {
                        // This modifier is internal to the Compose Foundation library and contains
                        // the keyboard type of the current element.
                        val coreTextFieldSemanticsModifier = modifier as? CoreTextFieldSemanticsModifier
                        val imeOptions = coreTextFieldSemanticsModifier?.imeOptions
                        if (imeOptions != null) {
                            // Assigned without a null check, so this replaces an Unspecified type
                            // set by a semantics modifier earlier in the chain.
                            keyboardType = imeOptions.keyboardType
                        } else {
                            logger.warn("Unable to extract ImeOptions from CoreTextFieldSemanticsModifier")
                        }
                    }

                    else -> {
                    }
                }
            }

            // Graphics layers accumulate their alpha onto the node's alpha.
            graphicsLayerScope?.let { alpha *= it.alpha }

            // One entry per modifier in chain order; that order is what is later matched against
            // the modifier nodes.
            ModifierData(
                modifierInfo = modifierInfo,
                modifierHash = hash,
                inspectableValue = info,
                graphicsLayerScope = graphicsLayerScope,
            )
        }

        val label = composableName ?: "unknown"
        // A node without its own MaskElement inherits the parent's layoutName, so a mask tag
        // spreads to the whole subtree.
        val maskTag = maskMode ?: parent.layoutName
        val isBlockedByDev = maskTag == "amp-block"

        val androidPlatformCoreView = layoutNode as? InteroperableComposeUiNode
        val androidView = androidPlatformCoreView?.interopView

        // Create view node.
        val viewNode = ViewNode(
            viewId = nodeId,
            className = label,
            isCritical = isBlockedByDev,
            x = rect.left.toInt(),
            y = rect.top.toInt(),
            width = (rect.right - rect.left).toInt(),
            height = (rect.bottom - rect.top).toInt(),
            offsetX = offsetX,
            offsetY = offsetY,
            layoutName = maskTag,
            initialAlpha = parent.alpha,
            alpha = alpha,
        )

        // Added before the visibility check, so an invisible node still appears among the parent's
        // children.
        parent.addChild(viewNode)

        if (!viewNode.isVisible) {
            return viewNode to emptyList()
        }

        if (androidView != null) {
            // The embedded view is handed on with this node as its parent; the layout node's
            // Compose children are not walked.
            return viewNode to listOf(ViewHierarchyNode(androidView, viewNode))
        } else {
            val newModifiersHash = modifiers.map { it.modifierHash }
            // getOrPut stores an empty list for a new node, so a node with any modifiers compares
            // unequal on first sight.
            val cachedModifiersHash: List<Int> = nodeCache.hashes.getOrPut(layoutNode) { emptyList() }
            val isModifiersHashEquals = cachedModifiersHash == newModifiersHash

            if (!isModifiersHashEquals && logger.isEnabled(Logger.LogMode.DEBUG)) {
                // Walks the cached list and logs at most once, at the first index that differs or
                // is missing from the new list.
                for (index in cachedModifiersHash.indices) {
                    if (index < newModifiersHash.size
                        && cachedModifiersHash[index] == newModifiersHash[index]
                    ) {
                        continue
                    }
                    logger.debug(
                        "Modifier hash changed for node: $nodeId, layoutInfo: $layoutNode, modifiers: ${modifierInfoList.map { it.modifier }} "
                    )
                    break
                }
            }

            if (!isModifiersHashEquals) {
                // Stored only when changed, keyed by the layout node itself.
                nodeCache.hashes[layoutNode] = newModifiersHash
            }

            // Reflective reads that throw yield null, which leaves no nodes to pair and therefore
            // no snapshot for this node.
            val layoutModifierNode = try {
                LayoutNodeFields.nodesField.value?.get(layoutNode)
            } catch (e: Throwable) {
                null
            }
            val delegateNode = layoutModifierNode?.let {
                try {
                    LazyClassHolder.nodeField.value?.get(it) as? Modifier.Node
                } catch (e: Throwable) {
                    null
                }
            }

            // Follows parentSelector from the first node until it returns null; the list is empty
            // when delegateNode is null.
            val allDelegateNodes: List<Modifier.Node> =
                generateSequence(delegateNode, NodeParentSelector::parentSelector).toList()

            val modifierIterator = modifiers.iterator()
            val nodeIterator = allDelegateNodes.iterator()
            // Pairing stops at the shorter of the two lists, so surplus modifiers or nodes are
            // dropped.
            val modifierNodesData = buildList {
                // Pair each modifier with its node in the modifier chain.
                while (modifierIterator.hasNext() && nodeIterator.hasNext()) {
                    val modifierData = modifierIterator.next()
                    val delegatedModifierNode = nodeIterator.next()

                    val drawModifierNode =
                        findDrawModifierNode(delegatedModifierNode)

                    add(ModifierNodeData(modifierData, drawModifierNode))
                }
            }

            // A type found on this node wins over one inherited from an ancestor, and the result
            // is passed to the children so a field's inner nodes mask too.
            val kt = keyboardType ?: hierarchyNode.keyboardType

            // Explicit tags override the level. Under MEDIUM a field with type Text masks but a
            // text element inside it does not; under CONSERVATIVE both mask; LIGHT masks only
            // Phone, Password, NumberPassword or Email fields that are not text.
            val shouldMask = if (maskTag == "amp-unmask") {
                false
            } else if (maskTag == "amp-mask") {
                true
            } else {
                when (viewCache.privacyConfig.maskLevel) {
                    MaskLevel.LIGHT -> (kt == KeyboardType.Phone ||
                        kt == KeyboardType.Password ||
                        kt == KeyboardType.NumberPassword ||
                        kt == KeyboardType.Email) && !textParent
                    MaskLevel.MEDIUM -> kt != null && !textParent
                    MaskLevel.CONSERVATIVE -> kt != null || textParent
                    // With no level configured, only the amp-mask tag causes masking.
                    null -> false
                }
            }

            // A snapshot is built only when at least one modifier resolved to a draw node.
            if (modifierNodesData.any { it.drawModifierNode != null }) {
                val transientProps = viewNode.transientProps
                val composableId = viewNode.id

                val composition = CompositionData(
                    className = viewNode.className,
                    width = viewNode.width,
                    height = viewNode.height,
                    density = layoutNode.density,
                    layoutDirection = layoutNode.layoutDirection,
                    deltaPosition = deltaPosition,
                    modifiers = modifierNodesData,
                    initialAlpha = parent.alpha,
                    shouldMask = shouldMask,
                )

                var cachedSnapshot = viewCache.viewCache[composableId] as? ComposeLayerSnapshot

                // The cached snapshot is reused unless it is missing or of another type, its size
                // changed, or the modifier hashes changed.
                if (cachedSnapshot == null
                    || cachedSnapshot.width != viewNode.width
                    || cachedSnapshot.height != viewNode.height
                    || !isModifiersHashEquals
                ) {
                    val newBitmap = ComposeLayerSnapshot(composition, viewCache.logger)
                    cachedSnapshot = newBitmap

                    viewCache.viewCache[composableId] = newBitmap
                }

                // Set on every pass, whether the snapshot is new or cached.
                transientProps.snapshot = cachedSnapshot
            }

            // Children come in z order, each with this node as parent, the same parentNode,
            // deltaPosition as its offset and the resolved keyboard type.
            return viewNode to (layoutNode as LayoutNode).zSortedChildren
                .asMutableList().map { child ->
                    HierarchyNode(
                        node = child,
                        parent = viewNode,
                        parentNode = hierarchyNode.parentNode,
                        offset = deltaPosition,
                        keyboardType = kt,
                    )
                }
        }
    }

    /**
     * Collects the [InspectableValue.inspectableElements] into a [Map] keyed by property name.
     */
    private fun InspectableValue.toMap(): Map<String, Any?> =
        inspectableElements
            .map { it.name to it.value }
            .toMap()

    companion object {
        // Simple class names of nodes that findDrawModifierNode never returns.
        @JvmField
        val excludedNodeNames = setOf(
            "SharedBoundsNode",
            "HazeEffectNode",
            "HazeSourceNode",
            "MarqueeModifierNode"
        )

        // Non-draw nodes are unwrapped through their delegate, tried first as a property and then
        // through a reflected field, until a draw node is found or the chain ends.
        @JvmStatic
        fun findDrawModifierNode(
            root: Modifier.Node,
        ): DrawModifierNode? {
            if (root !is DrawModifierNode) {
                if (root is DelegatingNode) {
                    val delegate = try {
                        root.delegate
                    } catch (e: Throwable) {
                        try {
                            val field = ReflectionFields.delegateField.value
                            field?.get(root) as? Modifier.Node
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    if (delegate != null) {
                        return findDrawModifierNode(delegate)
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            }

            // Checks the class of root.node rather than of root.
            if (root.node.javaClass.simpleName in excludedNodeNames) {
                return null
            }
            // Wrapped legacy nodes are kept only when their kindSet can be read, by property or by
            // reflection, and matches; a failed read drops them.
            if (root.node.javaClass.simpleName == "BackwardsCompatNode") {
                var kindSet: Int? = null
                kindSet = try {
                    root.node.kindSet
                } catch (e: Throwable) {
                    try {
                        val field = ReflectionFields.kindSetField.value
                        field?.get(root.node) as? Int
                    } catch (e: Throwable) {
                        null
                    }
                }

                // Only keep legacy nodes whose kind set is exactly the draw kind.
                if (kindSet == null || kindSet != 4) {
                    return null
                }
            }
            return root
        }
    }
}
