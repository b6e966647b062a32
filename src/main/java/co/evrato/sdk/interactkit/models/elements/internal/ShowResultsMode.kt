/*
 * Maps result-reveal keys to modes and decides from an element's state whether its results may be
 * shown.
 */
package co.evrato.sdk.interactkit.models.elements.internal

import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.models.elements.ElementState

internal enum class ShowResultsMode(private val key: String) {
    ON_VOTE("vote"),
    ON_CLOSE("close"),
    ON_EVENT_END("event_end"),
    MANUALLY("manual"),
    NEVER("never"),
    ALWAYS("always");

    companion object {
        fun canShowResults(element: Element): Boolean {
            val isPollClosed = element.state == ElementState.CLOSED
            val didUserVote = element.userAnswer != null

            val pollShowResult = element.showResultsMode
            val isCorrectOptionRevealed = element.isCorrectOptionRevealed

            return when (pollShowResult) {
                ALWAYS -> true
                // ON_VOTE shows results once the user has answered or the poll is closed. ON_CLOSE
                // and ON_EVENT_END both wait only for the closed state.
                ON_VOTE -> didUserVote || isPollClosed
                ON_CLOSE, ON_EVENT_END -> isPollClosed
                MANUALLY -> isCorrectOptionRevealed
                NEVER -> false
            }
        }

        operator fun get(key: String?): ShowResultsMode {
            // A null, empty or unknown key falls back to NEVER, while "vote" gives ON_VOTE.
            return if (key.isNullOrEmpty()) NEVER
            else values().firstOrNull { mode -> mode.key == key } ?: NEVER
        }
    }
}
