/*
 * A BaseItem with an ad unit id, which may be null.
 */
package com.ixlalia.model.home

data class AdvertItem(val addUnitId: String?) : BaseItem()
