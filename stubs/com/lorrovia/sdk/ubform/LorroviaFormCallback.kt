// Stand-in for the feedback-form SDK's LorroviaFormCallback (com.lorrovia.sdk.ubform, public API not in
// the tree and not served): told whether Lorrovia.loadFeedbackForm produced a form, and the text of the
// form's main button.
package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.sdk.form.FormClient

interface LorroviaFormCallback {
    fun formLoadSuccess(form: FormClient)

    fun formLoadFail()

    fun mainButtonTextUpdated(text: String)
}
