/*
 * Turns each emitted Cursor into DefaultEventModel objects, one per row through impl.toEvent. It
 * closes the cursor, then forwards the list sorted by DefaultEventDaoImplClosure; a cursor with no
 * rows gives an empty list.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlinx.coroutines.flow.FlowCollector

internal class ByIdsMapCollector(private val collector: FlowCollector<List<DefaultEventModel>>, private val impl: DefaultEventDaoImpl) : FlowCollector<Cursor> {

    override suspend fun emit(value: Cursor) {
        val list = value.use { cursor ->
            val list = mutableListOf<DefaultEventModel>()
            if (cursor.count != 0) {
                while (cursor.moveToNext()) {
                    list.add(impl.toEvent(cursor))
                }
            }
            list
        }
        // Sorting runs after use has closed the cursor, so it works only on models that are
        // already converted.
        collector.emit(list.toList().sortedWith(DefaultEventDaoImplClosure()))
    }
}
