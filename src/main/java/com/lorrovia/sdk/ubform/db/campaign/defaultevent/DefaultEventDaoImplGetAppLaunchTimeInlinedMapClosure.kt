/*
 * Wraps a Cursor flow as a Long flow, where each collect sends cursors through
 * AppLaunchTimeMapCollector so that each cursor produces one value.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultEventDaoImplGetAppLaunchTimeInlinedMapClosure(private val flow: Flow<Cursor>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(AppLaunchTimeMapCollector(collector))
    }
}
