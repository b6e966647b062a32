/*
 * BaseItem subtype with the same nested reference-group shape as HttpFixturesItem, kept as a
 * separate type.
 */
package com.ixlalia.model.home

import java.util.ArrayList

data class HttpResultsItem(
    val referenceGroups: ArrayList<ArrayList<String>>
) : BaseItem()
