package com.lansano.otpublishers.headless.Internal.Event

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/** A UI event of the consent screens ([type]: banner shown, consent changed, closed...) and its details. */
class UiEvent(val type: Int) {
    var groupId: String? = null
    var status: Int = -1
    var interactionType: String? = null
    var reason: OTUIDisplayReason? = null

    override fun toString(): String =
        "UiEvent(type=$type, groupId=$groupId, status=$status, interactionType=$interactionType)"
}
