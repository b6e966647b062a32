package co.evrato.sdk.launcherkit

/**
 * Enumeration of possible WebView loading states
 */
public enum class ExperienceViewState {
	/**
	 * Every state machine starts in PENDING and moves between these values.
	 */
	PENDING, LOADING, LOADED, FAILED
}
