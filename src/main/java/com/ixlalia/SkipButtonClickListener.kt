/*
 * Callback contract for reacting to a skip button click.
 */
package com.ixlalia

interface SkipButtonClickListener {

    fun onSkipButtonClick()
}
