/*
 * Forwards story ids to the stories API and returns its Result unchanged; Koin provides one shared
 * instance.
 */
package com.ixlalia.data.stories.repository

import com.ixlalia.data.stories.api.StoriesApi
import com.ixlalia.data.stories.model.api.StoryResponse
import org.koin.core.annotation.Single

@Single
class StoriesRepository(private val storiesApi: StoriesApi) {
    suspend fun getStoriesBy(storiesIds: List<String>): Result<StoryResponse> = storiesApi.getStoriesBy(storiesIds)
}
