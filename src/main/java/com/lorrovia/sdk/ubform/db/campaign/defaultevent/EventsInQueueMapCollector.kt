/*
 * Collects the id column's string from every row of each emitted Cursor into an ArrayList. It
 * closes the cursor and forwards the list; a cursor with no rows gives an empty list.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class EventsInQueueMapCollector(private val collector: FlowCollector<ArrayList<String>>) : FlowCollector<Cursor> {
    override suspend fun emit(value: Cursor) {
        val list = value.use { cursor ->
            val list = arrayListOf<String>()
            if (cursor.count != 0) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex("id")))
                }
            }
            list
        }
        collector.emit(list)
    }
}
