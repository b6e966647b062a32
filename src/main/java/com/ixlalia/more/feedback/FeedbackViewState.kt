/*
 * Pairs the feedback screen's state with an optional form client, which is null by default.
 */
package com.ixlalia.more.feedback

import com.ixlalia.State
import com.ixlalia.ViewState
import com.lorrovia.sdk.ubform.sdk.form.FormClient

data class FeedbackViewState(
    override val state: State,
    val form: FormClient? = null,
) : ViewState
