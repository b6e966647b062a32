/*
 * Home item whose only field is a playlist URL string.
 */
package com.ixlalia.http.responsemodel.home

data class GoalClipsItemResponse(
    val playlistUrl: String
) : BaseItemResponse()
