/*
 * BaseItem subtype wrapping a read-only list of other BaseItem entries, so items can nest inside
 * it.
 */
package com.ixlalia.model.home

data class RecommendationsItem(
    val recommendations: List<BaseItem>
) : BaseItem()
