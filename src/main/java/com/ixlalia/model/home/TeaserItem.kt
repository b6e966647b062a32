/*
 * Teaser data: background images and CTA are required, while title, subtitle and content images
 * may be null.
 */
package com.ixlalia.model.home

data class TeaserItem(
    val id: String,
    val isLoginRequired: Boolean,
    val title: String?,
    val subtitle: String?,
    val backgroundImages: TeaserImages,
    val contentImages: TeaserImages?,
    val cta: TeaserCta
) : BaseItem()
