/*
 * Swaps what a container shows as an experience moves between loading, loaded and failed states,
 * using views from the configuration's providers. Each setState cancels the pending dismiss job
 * first, because loading starts a main-thread timer that later empties the container.
 */
package co.evrato.sdk.launcherkit

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingViewHandler constructor(
    val container: ViewGroup,
    val configuration: ExperienceConfiguration
) {

    var onRefreshListener: View.OnClickListener? = null
    private var loadingDismissJob: Job? = null
    /**
     * Passed to the error view provider when the failed state is shown.
     */
    var lastKnownError: String = "Something went wrong"

    fun setState(viewState: ExperienceViewState) {
        // Cancelling first keeps an earlier loading timer from clearing a view this call puts up.
        cancelTimer()
        when(viewState) {
            ExperienceViewState.LOADING -> {
                showLoading()
                startTimerToDismissLoading()
            }

            ExperienceViewState.LOADED -> {
                showContent()
            }

            ExperienceViewState.FAILED -> showError()
            else -> {}
        }
    }

    private fun showLoading() {
        container.removeAllViews()
        configuration.loadingViewProvider?.let {
            it()?.let { view ->
                container.addView(view)
            }
        }
    }

    private fun cancelTimer() {
        loadingDismissJob?.cancel()
    }

    // Hides the loading view once the configured timeout has passed
    private fun startTimerToDismissLoading() {
        // A new scope is made on each call, and only the returned job is kept for cancelling.
        loadingDismissJob = CoroutineScope(Dispatchers.Main).launch {
            delay(configuration.dismissLoadingViewTimeout)
            showContent()
        }
    }

    private fun showContent() {
        container.removeAllViews()
    }

    private fun showError() {
        container.removeAllViews()
        configuration.errorViewProvider?.let {
            it(lastKnownError)?.also { view ->
                container.addView(view)
                // A view without this id gets no refresh listener.
                view.findViewById<View>(R.id.refresh)?.apply {
                    setOnClickListener { onRefreshListener?.onClick(it) }
                }
            }
        }
    }
}
