/*
 * Koin-bound HTTP implementation of StoriesApi, built on the injected Ktor client.
 */
package com.ixlalia.data.stories.api

import com.ixlalia.common.runSafely
import com.ixlalia.common.toResult
import com.ixlalia.data.stories.model.api.StoryResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import org.koin.core.annotation.Single

// The stories BFF: GET stories?ids=<id>,<id>... relative to the client's base URL (NetworkModuleConfigFields.bffUrl).
@Single(binds = [StoriesApi::class])
class StoriesApiImpl(private val client: HttpClient) : StoriesApi {
    /**
     * The request runs inside runSafely, and toResult turns the response into a Result of
     * StoryResponse.
     */
    override suspend fun getStoriesBy(storiesIds: List<String>): Result<StoryResponse> = runSafely {
        client.get("stories") {
            // Ids are joined with commas into one ids parameter, so ["a", "b"] gives "a,b" and an
            // empty list gives an empty value.
            parameter("ids", storiesIds.joinToString(","))
        }.toResult<StoryResponse>()
    }
}
