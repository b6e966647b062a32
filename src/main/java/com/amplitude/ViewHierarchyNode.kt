/*
 * Pairs a native view with the node that will be its parent.
 */
package com.amplitude

import android.view.View

internal class ViewHierarchyNode(val view: View, val node: ViewNode?) : HierarchyNodeBase
