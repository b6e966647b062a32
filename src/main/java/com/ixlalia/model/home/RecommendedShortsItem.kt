/*
 * Stateless BaseItem marker that, being a plain class rather than a data class, compares by
 * identity, not value.
 */
package com.ixlalia.model.home

class RecommendedShortsItem : BaseItem()
