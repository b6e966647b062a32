/*
 * Groups the string constants of the wire protocol into nested objects, so call sites read as
 * Protocol.KLASS.CREATE and the like.
 */
package co.evrato.sdk.interactkit.core

object Protocol {
    /**
     * As a const, this value is inlined into callers at compile time, so changing it needs every
     * using module rebuilt.
     */
    const val VERSION = "1.47.5"

    object KLASS {
        const val LISTINGS = "listings"
        const val REVOKE = "revoke"
        const val CREATE = "create"
        const val SNAPSHOT = "snapshot"
        const val EOC = "eoc"
    }

    object ELEMENT_STATES {
        const val STARTED = "started"
        const val STOPPED = "stopped"
        const val REVEALED = "revealed"
    }

    /**
     * The Kotlin names differ from the wire codes they hold, so compare incoming types against
     * these values rather than the names.
     */
    object ELEMENT_TYPE {
        const val FLEXI_POLL = "poll"
        const val SWING_POLL = "dpoll"
        const val REGULAR_POLL = "rpoll"
        const val COMBI_POLL = "cpoll"
        const val EMOTING_POLL = "emo"
        const val POWER_BAR = "powerbar"
        const val PREDICTION = "prediction"
        const val TRIVIA = "trivia"
        const val DATA = "data"
    }

    object REVEAL_RESULTS_MODE {
        const val ON_CLOSE = "close"
        const val MANUALLY = "manual"
        const val ON_EVENT_END = "event_end"
        const val NEVER = "never"
        const val ON_VOTE = "vote"
    }
}
