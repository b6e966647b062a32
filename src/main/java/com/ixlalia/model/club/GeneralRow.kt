/*
 * Describes one profile row, whose type string decides which cell Section renders it as.
 */
package com.ixlalia.model.club

import com.ixlalia.model.home.BaseItem

data class GeneralRow(
    val type: String,
    val key: String,
    val link: Link?,
    val value: List<String>,
) : BaseItem()
