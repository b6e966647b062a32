/*
 * Home item holding reference strings grouped as a list of lists.
 */
package com.ixlalia.http.responsemodel.home

data class FixturesItemResponse(
    val referenceGroups: ArrayList<ArrayList<String>>
) : BaseItemResponse()
