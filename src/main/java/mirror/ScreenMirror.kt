package mirror

// The screen mirror's state that ConfigReceiver updates: after a configuration change (rotation, night
// mode, font scale) the next capture has to be a whole screen, not only its changed tiles. The capture
// clears the flag once it has taken the whole screen.
class ScreenMirror {
    @Volatile
    var fullCaptureNeeded = false

    fun handleConfigurationChange() {
        fullCaptureNeeded = true
    }
}
