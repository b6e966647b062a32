/*
 * Pairs a rel string with an href, used as the optional link of a GeneralRow.
 */
package com.ixlalia.model.club

import com.ixlalia.model.BaseModel

data class Link(
    val rel: String,
    val href: String,
) : BaseModel()
