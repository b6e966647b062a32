/*
 * Handles a config load result for one requested URL: success caches the config under that URL and
 * connects with it, while failure schedules another open of that URL after a backoff delay.
 */
package co.evrato.sdk.connectkit

import android.util.Log

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.connectkit.models.Config

import java.util.concurrent.TimeUnit

internal class ConnectKitOpenClosure1x1(private val connectKit: ConnectKit, private val mRequestedUrl: String) : (Result<Config>) -> Unit {
    override fun invoke(result: Result<Config>) {
        result.onSuccess {
            connectKit.loadConfigBackoff.trackSuccess()
            connectKit.configs[mRequestedUrl] = it
            connectKit.connect(it)
        }

        result.onFailure {
            Log.d(ConnectKit.TAG, "failed to load config")
            connectKit.loadConfigBackoff.trackFailure()
            // The delay is read after trackFailure, so it counts this failure; a null scheduler
            // skips the retry.
            connectKit.scheduler?.schedule(Runnable { connectKit.open(mRequestedUrl) },
            connectKit.loadConfigBackoff.backoff, TimeUnit.MILLISECONDS
            )

            val connectionState = ConnectionState.getConnectingState(connectKit.loadConfigBackoff.backoff)
            connectKit.connectionState = connectionState
        }
    }
}
