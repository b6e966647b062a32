/*
 * Registers a not-metered network callback with the system connectivity service and holds the
 * client whose throttler that callback toggles. startListening registers the callback and logs any
 * failure as a warning. stopListening unregisters the stored callback.
 */
package com.amplitude

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class UnmeteredNetworkListener(val context: Context, val logger: ReplayLogger) {

    var receiver: ConnectivityChangeReceiver? = null
    var callback: UnmeteredNetworkCallback? = null
    /**
     * Read on each network change; while it is null, the callbacks leave throttling unchanged.
     */
    var client: NetworkChangeHandler? = null

    fun registerCallback() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .build()
        callback = UnmeteredNetworkCallback(this)
        // The callback is stored before registering so that stopListening can unregister this same
        // instance.
        connectivityManager.registerNetworkCallback(networkRequest, callback!!)
    }

    fun startListening() {
        try{
            registerCallback()
        } catch (e: Throwable){
            logger.warn("Error starting network listener: ${e.message}" )
        }
    }

    fun stopListening() {
        try{
            val connectivityManager =  context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            // When no callback is stored nothing is unregistered. Illegal-argument and
            // illegal-state exceptions are swallowed silently, and any other failure is logged.
            callback?.let{
                connectivityManager.unregisterNetworkCallback(it)
            }
        } catch(e: IllegalArgumentException){
        } catch(e : IllegalStateException){
        } catch(t: Throwable){
            logger.warn("Error stopping network listener: ${t.message}")
        }
    }
}
