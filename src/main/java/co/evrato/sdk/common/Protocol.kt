/*
 * Groups string constants under the nested KLASS object, so callers reference them as
 * Protocol.KLASS members.
 */
package co.evrato.sdk.common

internal class Protocol {
    object KLASS {
        const val POLL_VOTE: String = "v"
        const val POLL_VOTES_BREAKDOWN: String = "fb"
        const val POLL_CREATE: String = "p"
        const val POLL_STOP: String = "stop"
        const val POLL_REVEAL = "reveal"
    }
}
