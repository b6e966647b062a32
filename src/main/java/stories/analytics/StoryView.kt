package stories.analytics

import com.ixlalia.analytics.AnalyticsEvent
import com.ixlalia.analytics.AnalyticsEventName
import com.ixlalia.analytics.EventProperty
import com.ixlalia.data.stories.model.feature.StoryData
import com.ixlalia.stories.analytics.StoryMediaType

/** A key and value of a story event. */
data class StoryProperty(override val key: String, override val value: String?) : EventProperty

/** A story was left (closed, finished or swiped away) after [slidesViewed] of its slides were seen. */
data class StoryView(override val properties: List<EventProperty>) : AnalyticsEvent {
    override val name: AnalyticsEventName = AnalyticsEventName("Story View")

    companion object {
        fun create(data: StoryData, slidesViewed: Int): StoryView =
            StoryView(
                listOf(
                    StoryProperty("media_id", data.id),
                    StoryProperty("media_type", StoryMediaType.STORY_MEDIA_TYPE.value),
                    StoryProperty("slides_total", data.slideData.size.toString()),
                    StoryProperty("slides_viewed", slidesViewed.toString()),
                )
            )
    }
}
