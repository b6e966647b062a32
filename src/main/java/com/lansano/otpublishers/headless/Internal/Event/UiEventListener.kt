package com.lansano.otpublishers.headless.Internal.Event

/** Receives the UI events of the consent screens. */
fun interface UiEventListener {
    fun onEvent(event: UiEvent)
}
