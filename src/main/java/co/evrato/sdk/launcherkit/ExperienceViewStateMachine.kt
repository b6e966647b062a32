package co.evrato.sdk.launcherkit

import java.util.concurrent.atomic.AtomicReference

/**
 * Simple state machine to ensure correct, re-entrant transitions.
 *
 */
internal class ExperienceViewStateMachine() {

    /**
     * The current state
     */
    val currentState: ExperienceViewState
        get() = atomicState.get()

    /**
     * Starts in PENDING. Held atomically so compare-and-set can keep duplicate failure signals
     * from notifying the listener twice.
     */
    private val atomicState: AtomicReference<ExperienceViewState> = AtomicReference(ExperienceViewState.PENDING)
    private var listener: Listener? = null
    /**
     * URL of the current load. Error signals for any other URL are ignored, and all are ignored
     * while this is null.
     */
    private var url: String? = null

    /**
     * Sets the state machine listener
     */
    fun setStateMachineListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Interface definition for callbacks to be invoked when state changes
     */
    internal interface Listener {
        /**
         * Called when state changes
         *
         * @param previousState The previous state
         * @param newState      The new (current) state
         */
        fun onStateChange(previousState: ExperienceViewState, newState: ExperienceViewState)
    }

    /**
     * Transition to the [ExperienceViewState.FAILED] state if a failure occurs whilst loading
     * the main frame.
     *
     * Ensures state changes are only signalled once, in spite of possible duplicate failure
     * signals.
     *
     * @param forMainFrame True if error for main frame; otherwise False
     * @param requestUrl   The request URL
     */
    fun transitionToError(forMainFrame: Boolean, requestUrl: String?) {
        // Only a main-frame error for the URL currently loading counts. Sub-resource errors and
        // errors for a stale URL are dropped.
        if (forMainFrame && url?.let { it == requestUrl } == true) {

            val previous = atomicState.get()
            val next = ExperienceViewState.FAILED
            // A PENDING or LOADED machine keeps its state here.
            if (setOf(next, ExperienceViewState.LOADING).contains(previous)) {
                // Signal state change only once !
                val success = atomicState.compareAndSet(previous, next)
                if (success) listener?.onStateChange(previous, next)
            }
        }
    }

    /**
     * Transition to [ExperienceViewState.FAILED] as result of a failure loading the embed URL
     */
    fun transitionToErrorLoadingEmbedUrl() {
        val previous = atomicState.get()
        val next = ExperienceViewState.FAILED
        // Unlike transitionToError, this accepts any starting state and ignores the URL.
        if (previous != next) {
            atomicState.set(next)
            listener?.onStateChange(previous, next)
        }
    }

    /**
     * Transition to [ExperienceViewState.LOADED]
     */
    fun transitionToLoaded() {
        val previous = atomicState.get()
        val next = ExperienceViewState.LOADED
        if (previous != next) {
            atomicState.set(next)
            listener?.onStateChange(ExperienceViewState.LOADING, next)
        }
    }


    /**
     * (Re-)Transition to [ExperienceViewState.LOADING], remembering the URL being loaded.
     */
    fun transitionToLoading(loadingUrl: String? = null) {
        val previous = atomicState.get()
        // Replaced even when already LOADING, so later error checks match the newest URL.
        this.url = loadingUrl
        val next = ExperienceViewState.LOADING
        if (previous != next) {
            atomicState.set(next)
            listener?.onStateChange(previous, next)
        }
    }

    /**
     * Transition to [ExperienceViewState.LOADING] state, if not currently loading.
     *
     * @return True if the transition succeeded; otherwise, false
     */
    fun transitionToLoadingUnlessAlreadyLoading(): Boolean {

        // Attempt the transition from each state other than LOADING.
        val allValues = ExperienceViewState.values().filter { it != ExperienceViewState.LOADING }
        if (allValues.isEmpty()) return false

        // Tries each non-LOADING state in turn, and the first compare-and-set that matches the
        // current state wins. If another caller already set LOADING, every attempt fails and this
        // returns false.
        return allValues.firstOrNull {
            atomicState.compareAndSet(it, ExperienceViewState.LOADING)
        } != null
    }
}
