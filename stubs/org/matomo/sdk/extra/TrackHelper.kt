// Stand-in for the Matomo Android tracker's TrackHelper (org.matomo.sdk:tracker, not served): the fluent
// builder the app tracks with. Custom dimensions set on the helper go with every call built from it;
// with(tracker) hands the finished record (Matomo query parameters) to the Tracker.
package org.matomo.sdk.extra

import org.matomo.sdk.Tracker

/**
 * Each event class reads the helper's shared dimension map only when with() runs, so a dimension
 * changed after screen() or event() still reaches that event. Dimension ids become keys such as
 * "dimension3" for id 3, listed in id order; the event's own parameters are merged after them; and
 * optional values left null are not sent.
 */
class TrackHelper private constructor() {

    private val dimensions = sortedMapOf<Int, String>()

    /** Sets custom dimension [id]; null removes it. */
    fun dimension(id: Int, value: String?): TrackHelper = apply {
        if (value == null) dimensions.remove(id) else dimensions[id] = value
    }

    fun screen(path: String): Screen = Screen(path)

    fun search(keyword: String): Search = Search(keyword)

    fun goal(idGoal: Int): Goal = Goal(idGoal)

    fun event(category: String, action: String): EventBuilder = EventBuilder(category, action)

    abstract inner class BaseEvent(private val type: String) {
        protected abstract fun params(): Map<String, String>

        fun with(tracker: Tracker) {
            val all = dimensions.entries.associate { "dimension${it.key}" to it.value } + params()
            tracker.track(Tracker.TrackedEvent(type, all))
        }
    }

    inner class Screen(private val path: String) : BaseEvent("screen") {
        private var campaignName: String? = null
        private var campaignKeyword: String? = null

        fun campaign(name: String, keyword: String?): Screen = apply {
            campaignName = name
            campaignKeyword = keyword
        }

        override fun params() = listOfNotNull(
            "url" to path,
            campaignName?.let { "_rcn" to it },
            campaignKeyword?.let { "_rck" to it },
        ).toMap()
    }

    inner class Search(private val keyword: String) : BaseEvent("search") {
        override fun params() = mapOf("search" to keyword)
    }

    inner class Goal(private val idGoal: Int) : BaseEvent("goal") {
        private var revenue: Float? = null

        fun revenue(revenue: Float?): Goal = apply { this.revenue = revenue }

        override fun params() = listOfNotNull(
            "idgoal" to idGoal.toString(),
            revenue?.let { "revenue" to it.toString() },
        ).toMap()
    }

    inner class EventBuilder(private val category: String, private val action: String) : BaseEvent("event") {
        private var name: String? = null
        private var value: Float? = null

        fun name(name: String?): EventBuilder = apply { this.name = name }

        fun value(value: Float?): EventBuilder = apply { this.value = value }

        override fun params() = listOfNotNull(
            "e_c" to category,
            "e_a" to action,
            name?.let { "e_n" to it },
            value?.let { "e_v" to it.toString() },
        ).toMap()
    }

    companion object {
        @JvmStatic
        fun track(): TrackHelper = TrackHelper()
    }
}
