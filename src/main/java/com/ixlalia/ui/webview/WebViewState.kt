/*
 * Pairs the screen's load state with the URI it refers to.
 */
package com.ixlalia.ui.webview

import android.net.Uri
import com.ixlalia.State
import com.ixlalia.ViewState

data class WebViewState(
    override val state: State,
    val uri: Uri?
) : ViewState
