/*
 * Drives the feedback entry of the More screen through ScreenHost and checks where the form
 * fragment ends up over its lifetime. The first test opens the form, checks its form id and the
 * container its view sits in, then closes it and expects More back with no fragment under the
 * "FeedbackFragment" tag. The second test stops the activity while the form is still open and
 * expects the fragment to be removed.
 */
package com.ixlalia.more

import com.ixlalia.R
import com.lorrovia.sdk.ubform.sdk.form.LorroviaFormFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun feedbackShowsTheFormAndReturnsToMoreWhenItCloses() {
        ScreenHost().use { host ->
            host.tap(R.id.tr_feedback)
            assertEquals(R.id.feedbackFragment, host.navController.currentDestination?.id)
            // A plain `as` on a null lookup throws, so a form missing under this tag fails the
            // test here.
            val form = host.activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") as LorroviaFormFragment
            assertEquals(host.activity.getString(R.string.lorroViaFormIdProd), form.formId)
            assertEquals(R.id.fl_dfl_web_content, (form.requireView().parent as android.view.View).id)

            form.closeForm()
            host.idle()
            assertEquals(R.id.moreFragment, host.navController.currentDestination?.id)
            assertEquals(null, host.activity.supportFragmentManager.findFragmentByTag("FeedbackFragment"))
        }
    }

    @Test
    fun leavingTheAppWithTheFormOpenRemovesTheForm() {
        // The host is not wrapped in use, because the test runs pause, stop and destroy on the
        // controller itself.
        val host = ScreenHost()
        host.tap(R.id.tr_feedback)
        // the user presses Home: the activity pauses and stops with the form open
        host.controller.pause().stop()
        host.idle()
        assertEquals(null, host.activity.supportFragmentManager.findFragmentByTag("FeedbackFragment"))
        host.controller.destroy()
    }
}
