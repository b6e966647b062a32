/*
 * Compares two sibling lists of ViewNodes by nodeKey with a longest-common-subsequence table, then
 * backtracks from the ends to classify each node. Matched nodes are checked for content changes
 * and recursed into. Unmatched new or old nodes add their whole subtree, breadth-first, to the
 * added or removed list. Results come out in reverse sibling order, and each level costs old size
 * times new size.
 */
package com.amplitude

import kotlin.math.max

fun diffTrees(
    oldItems: List<ViewNode>,
    newItems: List<ViewNode>,
): Triple<List<ViewNode>, List<ViewNode>, List<Pair<ViewNode, ViewNode>>> {
    val added = mutableListOf<ViewNode>()
    val removed = mutableListOf<ViewNode>()
    val modified = mutableListOf<Pair<ViewNode, ViewNode>>()

    val oldNodeKeys = oldItems.map { it.nodeKey() }
    val newNodeKeys = newItems.map { it.nodeKey() }

    var i = oldNodeKeys.size
    var j = newNodeKeys.size
    // lcsTable[m][n] is the LCS length of the first m old keys and the first n new keys; row 0 and
    // column 0 stay zero.
    val lcsTable =
        Array(oldNodeKeys.size + 1) {
            IntArray(
                newNodeKeys.size + 1,
            )
        }

    // Fill the LCS table
    for (m in 0..<i) {
        for (n in 0..<j) {
            if (oldNodeKeys[m] == newNodeKeys[n]) {
                lcsTable[m + 1][n + 1] = lcsTable[m][n] + 1
            } else {
                lcsTable[m + 1][n + 1] = max(lcsTable[m][n + 1], lcsTable[m + 1][n])
            }
        }
    }

    // Backtrack to find the differences
    i = oldNodeKeys.size - 1
    j = newNodeKeys.size - 1

    while (i >= 0 || j >= 0) {
        when {
            // Node kept, compare its content and children
            i >= 0 && j >= 0 && oldNodeKeys[i] == newNodeKeys[j] -> {
                // Equality of the copy() results decides modification, and the pair is recorded
                // before any child modifications.
                if (oldItems[i].copy() != newItems[j].copy()) {
                    modified.add(Pair(oldItems[i], newItems[j]))
                }

                val (nestedNew, nestedRemove, nestedModify) =
                    diffTrees(
                        oldItems[i].childNodes,
                        newItems[j].childNodes,
                    )
                added.addAll(nestedNew)
                removed.addAll(nestedRemove)
                modified.addAll(nestedModify)

                i--
            }
            // Ties prefer addition. Example: for old [A,B] and new [A,C], B and C differ and both
            // neighbours are 1, so C is added. Then B against A compares 0 with 1, so B is
            // removed, and A matches last.
            j >= 0 && (i < 0 || lcsTable[i + 1][j] >= lcsTable[i][j + 1]) -> {
                // Node is added
                val q = ArrayDeque<ViewNode>()
                q.addLast(newItems[j])
                val nestedAdded = mutableListOf<ViewNode>()
                while (q.isNotEmpty()) {
                    val current = q.removeFirst()
                    nestedAdded.add(current)
                    current.childNodes.forEach { q.addLast(it) }
                }
                added.addAll(nestedAdded)
            }
            else -> {
                // Node is removed
                val q = ArrayDeque<ViewNode>()
                q.addLast(oldItems[i])
                val nestedRemoved = mutableListOf<ViewNode>()
                while (q.isNotEmpty()) {
                    val current = q.removeFirst()
                    nestedRemoved.add(current)
                    current.childNodes.forEach { q.addLast(it) }
                }
                removed.addAll(nestedRemoved)

                // continue skips the shared j-- because no new node was consumed.
                i--
                continue
            }
        }
        j--
    }

    return Triple(added, removed, modified)
}
