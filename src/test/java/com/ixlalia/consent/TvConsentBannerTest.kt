/*
 * Seeds the CMP banner data in the consent SDK's preferences and starts the SDK, so it reports a
 * banner is due. It then shows TvConsentDialogFragment in a plain FragmentActivity. The test finds
 * the title and the Allow all button by text in the dialog's window and clicks the button.
 * Finally, a fresh SDK instance must no longer want to show the banner.
 */
package com.ixlalia.consent

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.R
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvConsentDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent SDK's TV consent dialog: the banner of the stored CMP banner data and its "Allow all". */
@RunWith(RobolectricTestRunner::class)
class TvConsentBannerTest {

    @Test
    fun bannerShowsStoredTextsAndAllowAllSavesConsent() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Only what the dialog reads is stored: the button texts and colours, plus the summary
        // title and description.
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0).edit()
            .putString("OT_CMP_BANNER_DATA", JSONObject().put("bannerUIData", JSONObject()
                .put("buttons", JSONObject()
                    .put("acceptAll", JSONObject().put("text", "Allow all").put("textColor", "#FFFFFF").put("color", "#000000"))
                    .put("rejectAll", JSONObject().put("text", "Reject all")))
                .put("summary", JSONObject()
                    .put("title", JSONObject().put("text", "Your privacy"))
                    .put("description", JSONObject().put("text", "We use cookies.")))).toString())
            .commit()
        val sdk = OTPublishersHeadlessSDK(context)
        sdk.startSDK("cdn", "app", "de", null, null)
        assertTrue(sdk.shouldShowBanner())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().also {
            // The app theme is applied to the created activity before it starts and hosts the
            // dialog.
            it.get().setTheme(R.style.Theme_App)
        }.start().resume().get()
        TvConsentDialogFragment().show(activity.supportFragmentManager, "OT_TV")
        shadowOf(Looper.getMainLooper()).idle()

        // show commits its fragment transaction asynchronously, so the dialog is looked up by tag
        // only after the looper has been idled.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("OT_TV") as TvConsentDialogFragment).requireDialog()
        val root = dialog.window!!.decorView
        assertNotNull(find<TextView>(root) { it.text == "Your privacy" })
        val allowAll = find<Button>(root) { it.text == "Allow all" }!!
        allowAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives the consent saving started by the click extra time beyond the idled main
        // looper.
        Thread.sleep(300)

        // A new SDK instance is asked, so the answer comes from state the click left behind rather
        // than the first instance.
        assertFalse(OTPublishersHeadlessSDK(context).shouldShowBanner())
    }

    /**
     * Searches the whole tree depth first, hidden views included, and returns the first view of
     * type T that matches.
     */
    private inline fun <reified T : View> find(view: View, match: (T) -> Boolean): T? =
        allViews(view).filterIsInstance<T>().firstOrNull(match)

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
