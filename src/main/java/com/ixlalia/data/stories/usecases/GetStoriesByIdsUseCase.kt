/*
 * Fetches stories by id and turns them into feature story data plus the index where display should
 * start. Each successful response runs through a fixed pipeline: stories with any unknown slide
 * content are removed, only article stories are kept, then an error story is put in front when the
 * requested start story is absent. A failed Result passes through untouched.
 */
package com.ixlalia.data.stories.usecases

import com.ixlalia.data.stories.model.api.Story
import com.ixlalia.data.stories.model.api.StoryType
import com.ixlalia.data.stories.model.feature.StoriesData
import com.ixlalia.data.stories.model.feature.StoryData
import com.ixlalia.data.stories.repository.StoriesRepository
import org.koin.core.annotation.Single

@Single
class GetStoriesByIdsUseCase(private val storiesRepository: StoriesRepository) {
    /**
     * Stories of any type other than ARTICLE are dropped rather than mapped.
     */
    private fun List<Story>.toArticleStoryDataList() =
        mapNotNull {
            when (it.type) {
                StoryType.ARTICLE -> StoryData.ArticleStoryData(it.id, toSlideDataList(it.slides))
                else -> null
            }
        }

    suspend fun execute(storyIds: List<String>, startingStoryId: String?): Result<StoriesData> =
        storiesRepository
            .getStoriesBy(storyIds)
            .map {
                val stories =
                    it.stories
                        .filterOutUnknownSlideStories()
                        .toArticleStoryDataList()
                        .prependErrorStoryIfMissing(startingStoryId)

                StoriesData(
                    stories = stories,
                    startingIndex = stories.indexOfFirst { it.id == startingStoryId }.coerceAtLeast(0)
                )
            }
}
