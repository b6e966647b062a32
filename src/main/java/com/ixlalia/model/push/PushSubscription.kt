/*
 * Carries an optional push subscription message, and extends BaseModel.
 */
package com.ixlalia.model.push

import com.ixlalia.model.BaseModel

data class PushSubscription(
    val message: String?
) : BaseModel()
