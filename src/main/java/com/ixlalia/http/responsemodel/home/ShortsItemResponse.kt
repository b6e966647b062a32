/*
 * Holds a single playlist URL as a feed item.
 */
package com.ixlalia.http.responsemodel.home

data class ShortsItemResponse(val playlistUrl: String): BaseItemResponse()
