/*
 * Calls GetStoriesByIdsUseCase directly against the server in StandIns and checks how it builds
 * the story list and starting index. It checks which stories are kept, where an error story goes
 * when the requested start story is missing, and how a slide target is parsed. The first test
 * replaces answers under /bff/ through the server's override; the second uses the server's default
 * answers.
 */
package com.ixlalia.stories

import com.ixlalia.data.stories.model.feature.SlideTargetData
import com.ixlalia.data.stories.model.feature.StoryData
import com.ixlalia.data.stories.usecases.GetStoriesByIdsUseCase
import com.ixlalia.testing.StandIns
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoriesRulesTest {

    /**
     * Looked up in Koin on every access, once Robolectric has set up the application.
     */
    private val useCase get() = GlobalContext.get().get<GetStoriesByIdsUseCase>()

    @Test
    fun storiesWithAnUnknownSlideAreLeftOutAndTheErrorStoryLeadsWhenTheStartStoryIsMissing() {
        // Only /bff/ requests get this body; returning null leaves other paths to the server's
        // default answers.
        StandIns.server.override = {
            if (it.path.orEmpty().startsWith("/bff/")) {
                MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """{"stories": [
                      {"id": "S-VIDEO", "type": "ARTICLE", "slides": [{"id": "V1", "background": {"image": {"url": "x"}},
                        "content": {"type": "video", "value": {}}}]},
                      {"id": "S-GAMES", "type": "ARTICLE", "slides": [{"id": "G1", "background": {"image": {"url": "x"}},
                        "content": {"type": "quote", "value": {"text": "Play", "author": "DFL"}},
                        "target": {"type": "games", "text": "Play now", "value": {}}}]},
                      {"id": "S-POLL", "type": "POLL", "slides": []}
                    ]}""",
                )
            } else null
        }
        // S-VIDEO, with its video slide, and S-POLL are both missing from the result. Because the
        // start story S-VIDEO is gone, an "error" story comes first at index 0, followed by
        // S-GAMES.
        val stories = runBlocking { useCase.execute(listOf("S-VIDEO", "S-GAMES", "S-POLL"), "S-VIDEO") }.getOrThrow()
        assertEquals(listOf("error", "S-GAMES"), stories.stories.map { it.id })
        assertEquals(0, stories.startingIndex)
        val games = stories.stories[1] as StoryData.ArticleStoryData
        // The games target is expected to keep only its text.
        assertEquals(SlideTargetData.GamesTargetData("Play now"), games.slideData.single().slideTargetData)
    }

    @Test
    fun theStartStoryIsFoundAmongTheLoadedOnes() {
        // Both ids are found, so the start story STORY-MD13 keeps its requested position, index 1.
        val stories = runBlocking { useCase.execute(listOf("STORY-MD14", "STORY-MD13"), "STORY-MD13") }.getOrThrow()
        assertEquals(listOf("STORY-MD14", "STORY-MD13"), stories.stories.map { it.id })
        assertEquals(1, stories.startingIndex)
    }
}
