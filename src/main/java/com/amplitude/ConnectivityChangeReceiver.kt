/*
 * Reacts to legacy connectivity-change broadcasts by switching the owner's bandwidth throttler. On
 * a connected or connecting Wi-Fi network it turns throttling off and flushes; in every other case
 * it turns throttling back on.
 */
package com.amplitude

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityChangeReceiver(val listener: UnmeteredNetworkListener): BroadcastReceiver()  {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored, so throttling is left as it was.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            val isWifi: Boolean = (networkInfo!= null && networkInfo.type == ConnectivityManager.TYPE_WIFI)
            // A null active network, meaning no connectivity, falls to the else branch and
            // re-enables throttling.
            if(networkInfo != null && networkInfo.isConnectedOrConnecting && isWifi){
                // Nothing changes while the listener has no client attached.
                listener.client?.let { client ->
                    client.owner.logger?.debug("UnmeteredNetworkListener, onNetworkAvailable, disabling bandwidth throttler.")
                    client.owner.bandwidthThrottler.enabled = false
                    // Flushing right after disabling the throttler lets queued data go out
                    // unthrottled while Wi-Fi is up.
                    client.owner.flush()
                }
            } else {
                listener.client?.let { client ->
                    client.owner.logger?.debug("UnmeteredNetworkListener, onNetworkUnavailable, enabling bandwidth throttler.")
                    client.owner.bandwidthThrottler.enabled = true
                }
            }
        }
    }
}
