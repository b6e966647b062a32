package co.evrato.sdk.launcherkit

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Class used to report coroutine errors
 * as loading errors of the view
 *
 */
private class ExperienceViewErrorHandlerTwo(key: CoroutineExceptionHandler.Key, private val view: ExperienceView) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Routes every uncaught coroutine failure in this context to the view as a loading error,
     * whatever its type.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        view.onLoadingError(exception)
    }
}
