/*
 * Call-to-action data: display text paired with a CtaType and CtaValue.
 */
package com.ixlalia.model.home

data class TeaserCta(
    val text: String,
    val type: CtaType,
    val value: CtaValue
) : BaseItem()
