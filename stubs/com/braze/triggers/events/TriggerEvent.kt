// Stand-in for com.braze.triggers.events.TriggerEvent (a Braze SDK internal that no served artifact
// holds): the base of a trigger event as PushClickEvent uses it, with its metadata, its name and the
// clean-up of the identifiers it is given.
package com.braze.triggers.events

import com.braze.models.EventMetadata

abstract class TriggerEvent {
    @JvmField
    protected var metadata: EventMetadata? = null

    abstract fun getEventName(): String

    // An identifier is kept without surrounding blanks; a missing one stays missing.
    protected fun sanitize(value: String?): String? = value?.trim()
}
