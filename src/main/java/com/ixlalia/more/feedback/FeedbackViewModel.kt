/*
 * Loads a feedback form through SurveySdk and passes itself as the callback, and the SDK answers
 * through formLoadSuccess or formLoadFail, each replacing the view state. loadForm sets Loading
 * first, so every call, a retry included, starts from a loading state.
 */
package com.ixlalia.more.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlalia.State
import com.ixlalia.SurveySdk
import com.ixlalia.ViewStateProvider
import com.lorrovia.sdk.ubform.LorroviaFormCallback
import com.lorrovia.sdk.ubform.sdk.form.FormClient

/**
 * Loads a feedback form through the [SurveySdk]; the form is in the view state once loaded.
 */
class FeedbackViewModel(private val surveySdk: SurveySdk) : ViewModel(), ViewStateProvider<FeedbackViewState>, LorroviaFormCallback {

    private val viewStateLiveData = MutableLiveData(FeedbackViewState(State.Loading))
    override val observableViewState: LiveData<FeedbackViewState> = viewStateLiveData

    fun loadForm(formId: String) {
        // LiveData.value may only be set on the main thread, which holds for the SDK callbacks
        // below as well.
        viewStateLiveData.value = FeedbackViewState(State.Loading)
        surveySdk.loadFeedbackForm(formId, this)
    }

    override fun formLoadSuccess(form: FormClient) {
        viewStateLiveData.value = FeedbackViewState(State.Content, form)
    }

    override fun formLoadFail() {
        viewStateLiveData.value = FeedbackViewState(State.Error(IllegalStateException("The feedback form could not be loaded")))
    }

    /**
     * The main button text is not part of the view state, so these updates are ignored.
     */
    override fun mainButtonTextUpdated(text: String) = Unit
}
