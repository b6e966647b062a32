package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

// Fallback for a failed upstream flow: emits 0 instead of the error.
internal suspend fun emitZero(collector: FlowCollector<Long>, cause: Throwable?) {
    // The cause is ignored, so a failure looks like any other 0.
    collector.emit(0L)
}
