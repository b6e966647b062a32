/*
 * Serves as a single reusable KProperty1 object for reading TableRow sub-ranks.
 */
package com.ixlalia.home

import com.ixlalia.model.TableRow
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to TableRow.subRank
internal object SubRankProperty : PropertyReference1Impl(TableRow::class.java, "subRank", "getSubRank()I", 0) {
    /**
     * A receiver that is not a TableRow throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as TableRow).subRank
}
