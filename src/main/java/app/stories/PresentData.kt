/*
 * One playback snapshot: the story list, active story and slide indices, play flag, and the
 * elapsed fraction of the current slide.
 */
package app.stories

import com.ixlalia.data.stories.model.feature.StoryData

public data class PresentData(
    public val stories: List<StoryData>,
    public val activeStoryIndex: Int,
    public val activeSlideIndex: Int,
    public val isPlaying: Boolean,
    public val slideProgress: Float,
) : StoriesUiState()
