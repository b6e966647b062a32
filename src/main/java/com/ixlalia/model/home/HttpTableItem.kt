/*
 * BaseItem subtype pairing a reference with start rank, end rank and limit integers, with no range
 * checks between them.
 */
package com.ixlalia.model.home

data class HttpTableItem(
    val reference: String,
    val startRank: Int,
    val endRank: Int,
    val limit: Int
) : BaseItem()
