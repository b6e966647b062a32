package com.ixlalia.firebase.responsemodel.match.liveblogentries

import com.ixlalia.BaseResponseModel

data class LiveBlogEntriesResponse(
    val entries: List<LiveBlogEntryResponse>
) : BaseResponseModel()
