package co.evrato.sdk.common.enums

enum class ConnectionState {
    CONNECTED, CONNECTING, DISCONNECTED;

    /**
     * Held on the shared constant, so each set overwrites the value every earlier holder sees.
     * Neither getter resets the other field.
     */
    var delay: Long = 0
    var reinit: Boolean = false

    // The enum constants are shared, so these update the constant in place before returning it.
    companion object {
        fun getConnectedState(reinit: Boolean): ConnectionState {
            CONNECTED.reinit = reinit
            return CONNECTED
        }

        fun getConnectingState(delay: Long): ConnectionState {
            CONNECTING.delay = delay
            return CONNECTING
        }
    }
}
