/*
 * Adjusts Media3's default load-error handling for live streams so that failed loads keep being
 * retried, with a fixed pause after HTTP data source errors.
 */
package com.ixlalia.videos.livestream

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

class LiveStreamErrorPolicy : DefaultLoadErrorHandlingPolicy() {
    /**
     * Int.MAX_VALUE applies to every data type, so the player keeps retrying instead of reporting
     * a fatal load error.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int = RETRY_COUNT_INFINITE
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // Other exception types get the parent policy's delay.
        return if (loadErrorInfo.exception is HttpDataSource.HttpDataSourceException) {
            RETRY_DELAY_EVERY_FIVE_SECONDS
        } else super.getRetryDelayMsFor(loadErrorInfo)
    }

    companion object {
        const val RETRY_COUNT_INFINITE = Int.MAX_VALUE
        const val RETRY_DELAY_EVERY_FIVE_SECONDS = 5000L
    }
}
