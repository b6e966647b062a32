/*
 * Callback for a forward-button tap, given the snippet type involved.
 */
package com.ixlalia.home

interface ForwardButtonClickListener {

    fun onForwardButtonClick(snippetType: SnippetType)
}
