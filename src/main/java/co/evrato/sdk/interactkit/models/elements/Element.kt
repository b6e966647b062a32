/*
 * Element models a published item with per-language custom fields, optional poll data and a
 * time-limited open or closed state. Voting goes from the public answer overloads into send. send
 * checks that a Poll is attached and the element is open, validates the Answer against the
 * PollData limits, forwards option indexes and vote counts to the Poll, then stores the answer
 * through VotesStorage. Changes to state, result visibility and the revealed correct option reach
 * registered ElementUpdateListeners through a MulticastListener that is created on first use.
 * update copies timing and fields from a fresh copy of the element, merges its poll data and
 * recomputes the remaining duration.
 */
package co.evrato.sdk.interactkit.models.elements

import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.models.elements.internal.Answer
import co.evrato.sdk.interactkit.models.elements.internal.PollData
import co.evrato.sdk.interactkit.models.elements.internal.Results
import co.evrato.sdk.interactkit.models.elements.internal.ShowResultsMode
import co.evrato.sdk.interactkit.util.ElementVoteError
import co.evrato.sdk.interactkit.util.ErrorType
import co.evrato.sdk.interactkit.util.Misc
import co.evrato.sdk.interactkit.util.VotesStorage
import com.google.gson.annotations.SerializedName
import java.util.Locale

class Element internal constructor(
    var id: String,
    @SerializedName("published_at") var publishedAt: Long,
    @SerializedName("updated_at") var updatedAt: Long,
    var type: String,
    @SerializedName("content_type") var contentType: String,
    var duration: Long,
    @SerializedName("custom_fields")
    private var _fields: HashMap<String, HashMap<String, Any>> = HashMap(),
    private var durationLeft: Long,
    internal var fixed: Boolean,
    @SerializedName("data") internal val pollData: PollData?,
) {

    /**
     * The checks run in order and the first one that fails throws an ElementVoteError with its
     * ErrorType. For example, with minOptionsPerVote 1 and maxOptionsPerVote 2, three options pass
     * the earlier checks and then throw ABOVE_MAX_VOTE_OPTIONS.
     */
    private fun validateAnswer(answer: Answer) {
        val options = answer.options
        val votes = answer.votes
        if (pollData == null) throw ElementVoteError(ErrorType.VOTED_ON_NON_INTERACTIVE_ELEMENT)
        if (votes.isNullOrEmpty()) throw ElementVoteError(ErrorType.EMPTY_VOTE)
        if (!Misc.areValidIndexes(options)) throw ElementVoteError(ErrorType.OPTION_INDEX_OUT_OF_RANGE)
        if (!Misc.areValidVotes(votes, pollData.maxVotesPerUser)) throw ElementVoteError(ErrorType.ABOVE_MAX_VOTES_PER_USER)
        if (options.size < pollData.minOptionsPerVote) throw ElementVoteError(ErrorType.BELOW_MIN_VOTE_OPTIONS)
        if (options.size > pollData.maxOptionsPerVote) throw ElementVoteError(ErrorType.ABOVE_MAX_VOTE_OPTIONS)

    }

    internal fun answer(answer: Answer) {
        send(answer)
    }

    fun answer(vararg options: Int) {
        // Each option index is paired with a single vote, so answer(0, 2) builds [(0, 1), (2, 1)].
        // Any ElementVoteError raised by send reaches the caller.
        answer(Answer(ArrayList(options.map { it to 1 })))
    }

    fun answer(options: Array<Int>) {
        answer(Answer(ArrayList(options.map { it to 1 })))
    }

    private fun validateAnswer(vararg options: Int) {
        validateAnswer(Answer(ArrayList(options.map { it to 1 })))
    }

    private fun validateAnswer(options: Array<Int>) {
        validateAnswer(Answer(ArrayList(options.map { it to 1 })))
    }

    var canShowResults: Boolean = false
        /**
         * The old value is passed on so that onElementResults fires only when the value goes from
         * false to true.
         */
        private set(value) {
            val oldValue = field
            field = value
            handleCanShowResultsUpdate(oldValue)
        }

    private fun handleCanShowResultsUpdate(oldValue: Boolean) {
        if (canShowResults != oldValue && canShowResults) {
            onElementResults(this)
        }
    }

    // Falls back to the "correctAnswer" custom field when no option was revealed explicitly
    var correctOption: Int? = null
        get() = field ?: (fields["correctAnswer"] as? Double)?.toInt()
        private set

    /**
     * This is also true when only the "correctAnswer" custom field holds a number. Gson reads
     * untyped JSON numbers as Double, which is why the getter casts to Double before converting to
     * Int.
     */
    fun isCorrectOptionRevealed() = correctOption != null

    private fun handleIsCorrectOptionRevealedUpdate(oldValue: Boolean?) {
        if (isCorrectOptionRevealed() != oldValue && isCorrectOptionRevealed()) {
            listeners?.invoke { it.onElementUpdated(this@Element) }
        }
    }

    /**
     * A null field falls back to the vote saved for this id, so hasBeenAnswered still holds for a
     * new instance of the same element.
     */
    internal var userAnswer: Answer? = null
        get() = field ?: VotesStorage.readVote(id)
        private set

    private fun save(answer: Answer) {
        userAnswer = answer
        VotesStorage.saveVote(id, answer)
    }

    @Throws(ElementVoteError::class)
    private fun send(answer: Answer) {
        if (enmassePoll == null) throw ElementVoteError(ErrorType.VOTED_ON_NON_INTERACTIVE_ELEMENT)
        if (state != ElementState.OPENED) throw ElementVoteError(ErrorType.VOTED_ON_CLOSED_ELEMENT)

        validateAnswer(answer)
        val mAnswer = answer.enmasseFormattedAnswers().map { it.first }
        val mVotes = answer.votes
        enmassePoll!!.answer(mAnswer, mVotes)
        save(answer)
    }

    internal fun onElementResults(element: Element) {
        listeners?.invoke { it.onElementResults(element) }
    }

    internal fun onElementStateChanged(element: Element) {
        listeners?.invoke { it.onElementStateChanged(element) }
    }


    internal fun onElementUpdated(element: Element) {
        listeners?.invoke { it.onElementUpdated(element) }
    }

    /**
     * This stays null until the first add, and every notify path uses ?., so notifying with no
     * listeners does nothing.
     */
    private var listeners: MulticastListener<ElementUpdateListener>? = null

    fun add(listener: ElementUpdateListener) {
        if (listeners == null) {
            listeners = MulticastListener()
        }
        listeners?.add(listener)
    }

    fun remove(listener: ElementUpdateListener) {
        listeners?.remove(listener)
    }

    /**
     * Identity is the id alone, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return id == (other as Element).id
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31
    }

    // The getter falls back to a computed state when the field was never initialised
    var state: ElementState =
        if (updateDurationLeft() > 0) ElementState.OPENED else ElementState.CLOSED
        get() = field ?: if (updateDurationLeft() > 0) ElementState.OPENED else ElementState.CLOSED
        /**
         * Assigning the current value returns early, so listeners hear only real transitions.
         */
        internal set(value) {
            if (field == value) return
            field = value
            onElementStateChanged(this)
        }

    private var locale: Locale = Project.localeAll

    internal fun setLocale(locale: Locale) {
        this.locale = locale
        pollData?.locale = locale
    }

    var enmassePoll: Poll? = null

    /**
     * Lookup tries the element's locale language first, then the language of Project.localeAll,
     * then a new empty map. Writes into that empty fallback map are not kept.
     */
    val fields: HashMap<String, Any>
        get() {
            return _fields[locale.language] ?: _fields[Project.localeAll.language] ?: HashMap()
        }

    val isPoll: Boolean
        get() = pollData?.initialized == true

    val question: Map<String, Any>?
        get() = pollData?.question

    val answerOptions: List<Map<String, Any>>?
        get() = pollData?.options

    /**
     * Results stay hidden (null) until recalculateCanShowResults allows them.
     */
    val results: List<Results>?
        get() = if (canShowResults) pollData?.results else null

    val showResultsMode: ShowResultsMode
        get() {
            return ShowResultsMode[pollData?.revealResultsMode]
        }

    val hasBeenAnswered get() = userAnswer != null

    internal fun recalculateCanShowResults() {
        // Counters are merged first so that ShowResultsMode judges the latest counts.
        enmassePoll?.counters?.let { pollData?.merge(it) }
        canShowResults = ShowResultsMode.canShowResults(this)
    }

    internal fun revealCorrectOption(option: Int) {
        correctOption = option
        listeners?.invoke { it.onElementUpdated(this@Element) }
    }

    /**
     * publishedAt and fixed are not copied, and _fields is taken by reference rather than copied
     * entry by entry.
     */
    internal fun update(element: Element) {
        updatedAt = element.updatedAt
        duration = element.duration
        _fields = element._fields
        pollData?.update(element.pollData)
        updateDurationLeft()
    }

    /**
     * The value is recomputed only for fixed elements with a positive duration; otherwise the
     * stored value is returned. For example, publishedAt 1000, duration 60 and serverTime 1030000
     * ms give 1000 + 60 − 1030 = 30. Only non-poll elements are closed here when time runs out.
     */
    internal fun updateDurationLeft(): Long {
        val d = duration
        if (d > 0 && fixed) {
            durationLeft = publishedAt + duration - (InteractKit.default.serverTime / 1000)
            if (!isPoll && durationLeft <= 0) {
                state = ElementState.CLOSED
            }
        }
        return durationLeft
    }

    /**
     * This runs after the property initialisers. If canShowResults starts true, onElementResults
     * is called, but listeners is still null, so nothing is notified.
     */
    init {
        updateDurationLeft()
        canShowResults = ShowResultsMode.canShowResults(this)
    }
}
