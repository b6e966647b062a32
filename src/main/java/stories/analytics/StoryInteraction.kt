/*
 * Builds the "Story Interaction" analytics event. create puts the action type, the story id and
 * the fixed story media type into the property list. It adds the article-button target only when
 * the story is an article story.
 */
package stories.analytics

import analytics.ActionProperty
import analytics.ArticleButtonTarget
import com.ixlalia.analytics.AnalyticsEvent
import com.ixlalia.analytics.AnalyticsEventName
import com.ixlalia.analytics.EventProperty
import com.ixlalia.data.stories.model.feature.StoryData
import com.ixlalia.stories.analytics.StoryMediaType

/** A tap in a story ([type]: pause, close or call-to-action); [story] is given for a call-to-action. */
data class StoryInteraction(override val properties: List<EventProperty>) : AnalyticsEvent {
    override val name: AnalyticsEventName = AnalyticsEventName("Story Interaction")

    companion object {
        // A null story or any non-article StoryData makes the safe cast yield null, which
        // listOfNotNull drops, leaving three properties.
        fun create(type: ActionProperty, storyId: String, story: StoryData?): StoryInteraction =
            StoryInteraction(
                listOfNotNull(
                    type,
                    StoryProperty("media_id", storyId),
                    StoryProperty("media_type", StoryMediaType.STORY_MEDIA_TYPE.value),
                    (story as? StoryData.ArticleStoryData)?.let { ArticleButtonTarget.instance },
                )
            )
    }
}
