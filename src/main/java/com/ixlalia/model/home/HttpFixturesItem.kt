/*
 * BaseItem subtype holding reference strings grouped into nested lists, whose groups may differ in
 * size.
 */
package com.ixlalia.model.home

import java.util.ArrayList

data class HttpFixturesItem(
    val referenceGroups: ArrayList<ArrayList<String>>
) : BaseItem()
