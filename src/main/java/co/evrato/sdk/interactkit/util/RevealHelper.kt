/*
 * Decides whether results are shown for a reveal mode, vote state and stop state; an unknown or
 * null mode hides them.
 */
package co.evrato.sdk.interactkit.util

object RevealHelper {

    fun areResultsRevealed(revealResultsMode: String?, hasUserVoted: Boolean, isVoteStopped: Boolean) = when (revealResultsMode) {
        "vote" -> hasUserVoted || isVoteStopped
        "manual", "event_end" -> true
        "never" -> false
        "close" -> isVoteStopped
        else -> false
    }
}
