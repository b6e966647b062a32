package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.exceptions.EvratoSdkException

/**
 * Class representing an [ExperienceView] [Exception]
 *
 * @param cause The cause.
 */
public class ExperienceViewException(cause: Exception? = null) : EvratoSdkException(cause = cause) {
	/**
	 * Shows only the cause's message, or "Unspecified" when there is no cause or message.
	 */
	override fun toString(): String {
		return "${ExperienceViewException::class.java.name}: cause ${cause?.message ?: "Unspecified"}"
	}
}
