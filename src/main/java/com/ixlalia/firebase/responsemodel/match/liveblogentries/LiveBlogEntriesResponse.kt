/*
 * Wraps a list of live blog entries; Gson builds it through LiveBlogEntriesResponseDeserializer,
 * named in the annotation.
 */
package com.ixlalia.firebase.responsemodel.match.liveblogentries

import com.ixlalia.BaseResponseModel
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(LiveBlogEntriesResponseDeserializer::class)
data class LiveBlogEntriesResponse(
    val entries: List<LiveBlogEntryResponse>
) : BaseResponseModel()
