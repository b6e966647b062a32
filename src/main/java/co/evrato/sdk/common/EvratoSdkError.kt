/*
 * Represents an SDK failure that carries an ErrorType, an optional underlying exception and a
 * metadata map, all folded into its string form.
 */
package co.evrato.sdk.common

import co.evrato.sdk.common.exceptions.EvratoSdkException
import co.evrato.sdk.common.models.ErrorType

@Suppress("RedundantVisibilityModifier")
public class EvratoSdkError(
    private val errorType: ErrorType,
    cause: Exception?,
    private val metadata: Map<String, Any>
) : EvratoSdkException(cause = cause) {
    /**
     * Secondary form with metadata defaulting to an empty map.
     */
    constructor(errorType: ErrorType, cause: Exception? = null) : this(errorType, cause, emptyMap())

    override fun toString(): String {
        return "${this.javaClass.name}: $errorType metadata=$metadata cause ${cause?.message ?: "Unspecified"}"
    }
}
