/*
 * Reads the trackingData column of the first row from each emitted Cursor, closes the cursor, and
 * forwards that value as a Long.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class AppLaunchTimeMapCollector(private val collector: FlowCollector<Long>) : FlowCollector<Cursor> {
    override suspend fun emit(value: Cursor) {
        val valueLong = value.use { cursor ->
            if (cursor.count == 0) 0L else {
                cursor.moveToNext()
                cursor.getLong(cursor.getColumnIndex("trackingData"))
            }
        }
        collector.emit(valueLong)
    }
}
