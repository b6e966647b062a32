/*
 * Wraps a Cursor flow as a flow of string lists, where each collect sends cursors through
 * EventsInQueueMapCollector, which emits the id column values.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultEventDaoImplGetEventsInQueueInlinedMapClosure(private val flow: Flow<Cursor>) : Flow<ArrayList<String>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
        flow.collect(EventsInQueueMapCollector(collector))
    }
}
