/*
 * Holds one captured Android view as an element node: its geometry, style, text and tree links.
 * addChild builds the tree and records parent and next-sibling ids in the nodes. copy makes a
 * detached clone without children. resolveText fills the transient text from the composition
 * holder's string provider. equals and hashCode cover every field, including the whole child
 * subtree.
 */
package com.amplitude

import android.graphics.Matrix

/**
 * The implementation node. Represents an Android [View].
 *
 */
internal class ViewNode(
    val id: Int,
    val viewClassName: String,
    val text: String? = null,
    val contentDescription: String? = null,
    val visible: Boolean = false,
    val tagName: String = "div",
    val x: Int,
    val y: Int,
    val alpha: Float = 0F,
    val width: Int,
    val height: Int,
    val scrollX: Int = 0,
    val scrollY: Int = 0,
    val transform: Matrix? = null,
    zIndex: Int? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val layoutName: String? = null,
    parentIndex: Int? = null,
    val childNodes: MutableList<ViewNode> = mutableListOf(),
    val clipped: Boolean = false,
    val elevation: Float? = null,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    transientText: String? = null,
    @Transient val transientProps: CompositionHolder = CompositionHolder()
) : SessionNode(id = id, type = NodeType.Element.value) {
    /**
     * Id of the following sibling. It is set only when the parent adds another child after this
     * one, so it stays null for the last child or an unattached node.
     */
    var nextIndex: Int? = null
        private set
    /**
     * Id of the parent node; addChild sets it, and setParentIndex lets module code override it.
     */
    var parentIndex: Int? = parentIndex
        private set
    /**
     * Stacking order; it is read-only outside the class except through setZIndex.
     */
    var zIndex: Int? = zIndex
        private set
    /**
     * Marked transient so serializers that honour the JVM transient modifier skip it.
     */
    @Transient
    var transientText: String? = transientText
        private set

    internal fun setZIndex(index: Int?) {
        this.zIndex = index
    }

    internal fun setParentIndex(index: Int?) {
        this.parentIndex = index
    }

    /**
     * Reading the current last child before appending is what chains siblings. For example, if the
     * last child has nodeId 5 and the new node has 7, the old child's nextIndex becomes 7. The
     * first child links nothing. Because nextIndex and parentIndex feed equals and hashCode, do
     * not call this on nodes held as keys in hash collections.
     */
    internal fun addChild(node: ViewNode) {
        node.setParentIndex(this.nodeId)
        this.childNodes.lastOrNull()?.nextIndex = node.nodeId
        childNodes.add(node)
    }

    /**
     * Copies every field, but the child list is empty, nextIndex is null and the composition
     * holder is new. The transform Matrix is the same instance, so changing it affects both nodes.
     */
    fun copy(): ViewNode {
        return ViewNode(
            id = this.id,
            viewClassName = this.viewClassName,
            text = this.text,
            contentDescription = this.contentDescription,
            visible = this.visible,
            tagName = this.tagName,
            x = this.x,
            y = this.y,
            alpha = this.alpha,
            width = this.width,
            height = this.height,
            scrollX = this.scrollX,
            scrollY = this.scrollY,
            transform = this.transform,
            zIndex = this.zIndex,
            backgroundColor = this.backgroundColor,
            borderColor = this.borderColor,
            layoutName = this.layoutName,
            parentIndex = this.parentIndex,
            childNodes = mutableListOf(),
            clipped = this.clipped,
            elevation = this.elevation,
            scaleX = this.scaleX,
            scaleY = this.scaleY,
            transientText = this.transientText,
            transientProps = CompositionHolder()
        )
    }

    /**
     * Resolves the transient text of this node from its string provider.
     */
    fun resolveText(viewCache: MaskedViewCache, logger: ReplayLogger) {
        // If there is no string provider, the transient text becomes null and any earlier value is
        // lost.
        transientText = transientProps.stringProvider?.resolve(viewCache, logger)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewNode) return false

        if (id != other.id) return false
        if (viewClassName != other.viewClassName) return false
        if (text != other.text) return false
        if (contentDescription != other.contentDescription) return false
        if (visible != other.visible) return false
        if (tagName != other.tagName) return false
        if (x != other.x) return false
        if (y != other.y) return false
        // Float fields use compareTo, so NaN matches NaN, and 0.0 and -0.0 differ, as their hash
        // codes do.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (scrollX != other.scrollX) return false
        if (scrollY != other.scrollY) return false
        if (transform != other.transform) return false
        if (zIndex != other.zIndex) return false
        if (backgroundColor != other.backgroundColor) return false
        if (borderColor != other.borderColor) return false
        if (layoutName != other.layoutName) return false
        if (parentIndex != other.parentIndex) return false
        if (nextIndex != other.nextIndex) return false
        // List equality calls equals on each child, so the comparison walks the whole subtree and
        // its cost grows with the tree.
        if (childNodes != other.childNodes) return false
        if (clipped != other.clipped) return false
        // The nullable elevations are compared as boxed values, so two nulls match and null never
        // equals a set value.
        if ((elevation as Any?) != other.elevation) return false
        if (scaleX.compareTo(other.scaleX) != 0) return false
        if (scaleY.compareTo(other.scaleY) != 0) return false
        if (transientText != other.transientText) return false
        if (transientProps != other.transientProps) return false

        return true
    }

    /**
     * Uses the same fields as equals, and the child list hash is recursive, so equal trees give
     * equal hashes. The value changes whenever a mutable index changes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = (31 * result) + viewClassName.hashCode()
        result = (31 * result) + (text?.hashCode() ?: 0)
        result = (31 * result) + (contentDescription?.hashCode() ?: 0)
        result = (31 * result) + visible.hashCode()
        result = (31 * result) + tagName.hashCode()
        result = (31 * result) + x.hashCode()
        result = (31 * result) + y.hashCode()
        result = (31 * result) + alpha.hashCode()
        result = (31 * result) + width.hashCode()
        result = (31 * result) + height.hashCode()
        result = (31 * result) + scrollX.hashCode()
        result = (31 * result) + scrollY.hashCode()
        result = (31 * result) + (transform?.hashCode() ?: 0)
        // 29791 = 31^3
        result = (29791 * result) + (zIndex?.hashCode() ?: 0)
        result = (31 * result) + (backgroundColor?.hashCode() ?: 0)
        result = (31 * result) + (borderColor?.hashCode() ?: 0)
        result = (31 * result) + (layoutName?.hashCode() ?: 0)
        result = (31 * result) + (parentIndex?.hashCode() ?: 0)
        result = (31 * result) + (nextIndex?.hashCode() ?: 0)
        result = (31 * result) + childNodes.hashCode()
        result = (31 * result) + clipped.hashCode()
        result = (31 * result) + (elevation?.hashCode() ?: 0)
        result = (31 * result) + scaleX.hashCode()
        result = (31 * result) + scaleY.hashCode()
        result = (31 * result) + (transientText?.hashCode() ?: 0)
        result = (31 * result) + transientProps.hashCode()
        return result
    }

    /**
     * Short debugging form with only class name, text, position and size; a missing text prints as
     * null.
     */
    override fun toString(): String {
        return "[$viewClassName $text] [xy=$x,$y] [wh=${width}x$height]"
    }
}
