/*
 * Wraps a Cursor flow as a flow of DefaultEventModel lists. Each collect sends the cursors through
 * a ByIdsMapCollector, so every emitted list is sorted rather than kept in cursor order.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultEventDaoImplGetByIdsInlinedMapClosure(private val flow: Flow<Cursor>, private val impl: DefaultEventDaoImpl) : Flow<List<DefaultEventModel>> {
    override suspend fun collect(collector: FlowCollector<List<DefaultEventModel>>) {
        flow.collect(ByIdsMapCollector(collector, impl))
    }
}
