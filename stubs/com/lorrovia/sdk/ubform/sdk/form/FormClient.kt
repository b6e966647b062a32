// Stand-in for the feedback-form SDK's FormClient (com.lorrovia.sdk.ubform, public API not in the tree
// and not served): a loaded form, shown by adding its fragment.
package com.lorrovia.sdk.ubform.sdk.form

import androidx.fragment.app.Fragment

interface FormClient {
    val fragment: Fragment
}
