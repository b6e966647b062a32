/*
 * Lists the ways a vote can be rejected, each paired with the message that ElementVoteError passes
 * to Throwable.
 */
package co.evrato.sdk.interactkit.util

enum class ErrorType(val message: String) {
    /**
     * The option and vote limits below are not checked here; each constant only names a rule and
     * carries its message.
     */
    OPTION_INDEX_OUT_OF_RANGE("The index is outside the range of possible options"),
    ABOVE_MAX_VOTE_OPTIONS("You voted for more indexes than is allowed"),
    BELOW_MIN_VOTE_OPTIONS("You voted for fewer indexes than is allowed"),
    ABOVE_MAX_VOTES_PER_USER("You voted with a higher total value than is allowed"),
    ABOVE_MAX_VOTES_PER_OPTION("You voted with a higher value than is allowed in a single option"),
    VOTED_ON_NON_INTERACTIVE_ELEMENT("Voted on non interactive element"),
    VOTED_ON_CLOSED_ELEMENT("Voted on closed element"),
    EMPTY_VOTE("Empty vote")
}
