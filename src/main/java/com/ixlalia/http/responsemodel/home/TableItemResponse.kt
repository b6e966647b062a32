/*
 * Carries one table item from the home response as a BaseItemResponse.
 */
package com.ixlalia.http.responsemodel.home

data class TableItemResponse(val reference: String,
                             val startRank: Int,
                             val endRank: Int,
                             val limit: Int
) : BaseItemResponse()
