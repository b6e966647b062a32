package co.evrato.sdk.interactkit.data

/**
 * Two tasks are equal when their channel lists hold the same strings in the same order, subclasses
 * included.
 */
open class ConnectTask(val channels: java.util.ArrayList<String>) {
    override fun equals(other: Any?): Boolean {
        // If both variables point to same instance
        if (this === other) return true
        // If the argument other is a ConnectTask, compare the channels
        if (other is ConnectTask) return channels == other.channels
        return false
    }

    override fun hashCode(): Int {
        // Hashes channels only, matching equals; changing the list after use as a key changes the
        // hash.
        return channels.hashCode()*31
    }
}
