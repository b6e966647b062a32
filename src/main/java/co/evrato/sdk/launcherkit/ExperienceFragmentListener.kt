package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.model.Message

/**
 * Listener to catch the Experience's events
 */
interface ExperienceFragmentListener {
    /**
     * Called when the fragment's Experience starts loading
     *
     * @param experienceFragment fragment sending the event
     */
    fun onStartLoading(experienceFragment: ExperienceFragment) { }

    /**
     * Called when the fragment's Experience finishes loading
     *
     * @param experienceFragment fragment sending the event
     */
    fun onEndLoading(experienceFragment: ExperienceFragment) { }

    /**
     * Called when the fragment's Experience fails to load
     *
     * @param experienceFragment fragment sending the event
     * @param error error containing the details
     */
    fun onFailLoading(experienceFragment: ExperienceFragment, error: EvratoSdkError) { }

    /**
     * Called when the fragment receives a message from the Experience
     *
     * @param ExperienceFragment fragment sending the event
     * @param message [Message]
     */
    fun onMessage(ExperienceFragment: ExperienceFragment, message: Message) { }
}
