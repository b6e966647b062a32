/*
 * Holds a poll as read through the Gson serialized names, with question and option text keyed by
 * language code. The question and options getters pick the entry for locale and fall back to the
 * Project.localeAll language. merge writes vote counts and percentages into results, and update
 * copies only the question and option text from another PollData.
 */
package co.evrato.sdk.interactkit.models.elements.internal

import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.util.Misc
import com.google.gson.annotations.SerializedName
import java.util.Locale

internal class PollData internal constructor(
    @SerializedName("frame_type") val frameType: String? = null,
    val id: String = "",
    val state: String? = null,
    @SerializedName("requires_validated_user") var requiresValidatedUser: Boolean = false,
    @SerializedName("reveal_results_mode") val revealResultsMode: String? = null,
    @SerializedName("start_at") val startAt: Long = 0,
    @SerializedName("stop_at") val stopAt: Long = 0,
    val param: String? = null,
    @SerializedName("reveal_answer_at") val revealAnswerAt: Long = 0,
    var results: MutableList<Results>? = null,
    @SerializedName("results_per_source") var resultsPerSource: ArrayList<ResultsSource>? = null,
    @SerializedName("question") private var _question: Map<String, Map<String, Any>>? = null,
    @SerializedName("options") private var _options: Map<String, List<Map<String, Any>>>? = null,
    @SerializedName("min_options_per_vote") val minOptionsPerVote: Int = 1,
    @SerializedName("max_options_per_vote") val maxOptionsPerVote: Int = 1,
    @SerializedName("max_votes_per_user") val maxVotesPerUser: Int = 1,
    @SerializedName("max_votes_per_option") val maxVotesPerOption: Int? = null,
    val fade: Int = 0
) {

    internal var locale: Locale = Project.localeAll

    val initialized: Boolean
        get() = id.isNotEmpty()

    val options: List<Map<String, Any>>?
        get() = _options?.get(locale.language) ?: _options?.get(Project.localeAll.language)

    val question: Map<String, Any>?
        get() = _question?.get(locale.language) ?: _question?.get(Project.localeAll.language)

    fun merge(counters: IntArray) {
        // Without existing results, one zeroed Results is made per counter. With existing results,
        // the loop walks their count, so counters must hold at least that many entries.
        val _votes = results ?: counters.map { Results(0, 0) }.toMutableList()

        val percentages = Misc.calculatePercentages(counters)
        for ((index, results) in _votes.withIndex()) {
            results.votes = counters[index]
            results.percentage = percentages[index]
        }

        results = _votes
    }

    fun update(pollData: PollData?) {
        if(pollData != null) {
            // A null argument leaves the text as it is, and every other field, including results,
            // stays untouched.
            _question = pollData._question
            _options = pollData._options
        }
    }
}
