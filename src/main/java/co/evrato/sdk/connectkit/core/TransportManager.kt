/*
 * Applies config settings to one reused Websocket. Each read of transport finds the "websocket"
 * method, picks one of its hosts at random and re-initialises the same instance, so repeated reads
 * can switch hosts.
 */
package co.evrato.sdk.connectkit.core

import co.evrato.sdk.connectkit.core.transport.Transport
import co.evrato.sdk.connectkit.core.transport.websocket.Websocket
import co.evrato.sdk.connectkit.models.Config

import java.util.Random

class TransportManager(private val mConfig: Config) {
    companion object {
        private const val EXTRA_INACTIVITY_TIMEOUT_SECONDS = 10
    }

    private var mTransport: Transport = Websocket()

    private fun getMethodConfig(method: String): Config.ConfigMethod? {
        for (configMethod: Config.ConfigMethod in mConfig.methods) {
            if (method.contentEquals(configMethod.type)) {
                return configMethod
            }
        }
        return null
    }

    val transport: Transport
        get() {
            val connectTimeout = mConfig.connect_timeout
            // Adds a 10-second margin to the configured inactivity timeout, so 30 becomes 40.
            val inactivityTimeout = mConfig.inactivity_timeout + EXTRA_INACTIVITY_TIMEOUT_SECONDS
            val method = getMethodConfig("websocket")

            // Without a websocket method, the Websocket is returned with its previous settings, or
            // none at all.
            if (method != null) {
                val hosts = method.hosts
                // An empty hosts list throws here, since nextInt rejects a zero bound.
                val host = hosts[Random().nextInt(hosts.size)]
                val port = method.port
                val securePort = method.secure_port
                mTransport.init(host, port, securePort, connectTimeout, inactivityTimeout)
            }
            return mTransport
        }
}
