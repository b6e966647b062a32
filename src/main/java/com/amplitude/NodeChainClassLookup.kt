package com.amplitude

/**
 * Loads the Compose NodeChain class by name, or returns null when it is unavailable.
 */
internal object NodeChainClassLookup : () -> Class<*>? {
    override fun invoke() =
        try {
            // Catching Throwable also covers class loading errors, not only
            // ClassNotFoundException.
            Class.forName("androidx.compose.ui.node.NodeChain")
        } catch (t: Throwable) {
            null
        }
}
