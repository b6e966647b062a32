/*
 * Loads the stories with the given ids in one request, as a Result.
 */
package com.ixlalia.data.stories.api

import com.ixlalia.data.stories.model.api.StoryResponse

interface StoriesApi {
    suspend fun getStoriesBy(storiesIds: List<String>): Result<StoryResponse>
}
