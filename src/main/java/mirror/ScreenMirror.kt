package mirror

// The screen mirror's state that ConfigReceiver updates: after a configuration change (rotation, night
// mode, font scale) the next capture has to be a whole screen, not only its changed tiles.
class ScreenMirror {
    @Volatile
    var fullCaptureNeeded = false
        private set

    fun handleConfigurationChange() {
        fullCaptureNeeded = true
    }
}
