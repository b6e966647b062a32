/*
 * Checks the privacy onboarding from app start: accepting all, choosing groups in the settings,
 * reopening the settings later, losing the network, and a consent SDK that cannot start. Consent
 * is read back from the consent SDK held by DFLApplication, one status per group id in list order,
 * so an expected list such as 1, 0, 1, 0, 0 lines up with groups. privacyIntroDue combines the
 * main view model's version-and-language check with the SDK's banner flag. Each test starts its
 * own OnboardingApp and closes it through use.
 */
package com.ixlalia.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.onboarding.privacy.PrivacySettingView
import com.ixlalia.ui.WindowMode
import com.ixlalia.persistence.Persistence
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyOnboardingTest {

    /**
     * Order matters: consent() maps these ids in this order and the settings screen shows one row
     * per id, so row indexes 2 and 3 in the tests meet statuses 2 and 3 in the expected lists.
     */
    private val groups = listOf("C0001", "C0002", "C0003", "C0004", "C0005")
    /**
     * A getter, so each read goes to the DFLApplication instance of the test now running.
     */
    private val sdk get() = DFLApplication.instance.otPublishersHeadlessSDK
    private fun consent() = groups.map(sdk::getConsentStatusForGroupId)

    /** Home's rule for showing the privacy intro at the app's start. */
    private fun OnboardingApp.privacyIntroDue(): Boolean = with(DFLApplication.instance) {
        // The intro is due when either the view model's check for the current privacy version and
        // language says so or the SDK still wants its banner.
        mainModel.shouldShowPrivacyPolicyOnboardingFor(currentPrivacyVersion(), determineLanguage(DFLApplication.locale)) ||
            otPublishersHeadlessSDK.shouldShowBanner()
    }

    @Test
    fun firstStartAcceptAllSavesTheConsentReportsItAndContinues() = OnboardingApp().use { app ->
        assertTrue(app.privacyIntroDue())
        app.waitForScreen(R.id.privacyIntroFragment)
        assertTrue(app.view<View>(R.id.b_accept_all).isShown)

        app.click(R.id.b_accept_all)

        app.waitForScreen(R.id.favoriteClubSelectionFragment) // home's next onboarding step
        assertFalse(app.privacyIntroDue())
        // Accept all sets every group to status 1.
        assertEquals(listOf(1, 1, 1, 1, 1), consent())
        val persistence = GlobalContext.get().get<Persistence>()
        // Persistence keeps the privacy version that was current when the user accepted.
        assertEquals(DFLApplication.instance.currentPrivacyVersion(), persistence.acceptedPrivacyVersion())
        // the report to the server is WorkManager's job (its run: work.BackgroundWorkTest)
        assertEquals(1, GlobalContext.get().get<WorkManager>().getWorkInfosForUniqueWork("reportSettings").get().size)
    }

    @Test
    fun settingsSwitchAGroupShowItsVendorsAndSaveTheChoice() = OnboardingApp().use { app ->
        app.waitForScreen(R.id.privacyIntroFragment)
        // The policy link opens its own screen; back returns to the intro before the settings
        // button is used.
        app.click(R.id.tv_privacy_policy_link)
        assertEquals(R.id.privacyPolicyFragment, app.destination)
        app.back()

        app.click(R.id.b_change_settings)
        assertEquals(R.id.morePrivacySettingsFragment, app.destination)
        val settingViews = app.view<ViewGroup>(R.id.ll_privacy_setting_views_container)
        // One setting row per group id.
        assertEquals(groups.size, settingViews.childCount)
        // The switch is looked up inside the row and clicked through OnboardingApp, so the main
        // looper settles after the toggle.
        app.click(settingViews.getChildAt(2).findViewById(R.id.sc_privacy_switch))

        // The fourth row's details link opens the vendor list of that group.
        app.click(settingViews.getChildAt(3).findViewById(R.id.tv_details_link))
        assertEquals(R.id.privacyDetailsFragment, app.destination)
        assertEquals(3, app.view<RecyclerView>(R.id.cookie_details_list).adapter?.itemCount) // Amplitude, Adjust, Google Mobile Ads
        app.back()

        app.click(R.id.btn_save_selection)

        app.waitForScreen(R.id.favoriteClubSelectionFragment)
        // Expected statuses in group order: only the first group and the toggled third one end at
        // 1.
        assertEquals(listOf(1, 0, 1, 0, 0), consent())
        assertFalse(app.privacyIntroDue())
    }

    @Test
    fun moresPrivacySettingsShowTheSavedConsentAndSaveAChange() = OnboardingApp().use { app ->
        app.waitForScreen(R.id.privacyIntroFragment)
        app.click(R.id.b_accept_all)
        app.waitForScreen(R.id.favoriteClubSelectionFragment)

        // as the privacy settings row of the More screen opens them
        app.navController.navigate(MainNavGraphDirections.globalActionToPrivacySettingsFragment(WindowMode.MODAL, false))
        // navigate goes around any click, so settle is called here to run the navigation before
        // views are looked up.
        app.settle()
        // Opened this way the screen has no visible accept-all button.
        assertFalse(app.view<View>(R.id.btn_accept_all).isShown)
        val settingViews = app.view<ViewGroup>(R.id.ll_privacy_setting_views_container)
        // Every switch reflects the earlier accept-all before anything is changed.
        assertEquals(List(groups.size) { true }, List(settingViews.childCount) { (settingViews.getChildAt(it) as PrivacySettingView).isSwitchChecked })
        // Turning off the fourth switch and saving gives 1, 1, 1, 0, 1.
        app.click(settingViews.getChildAt(3).findViewById(R.id.sc_privacy_switch))
        app.click(R.id.btn_save_selection)

        // Saving from this entry returns to the club selection screen from which navigate was
        // called.
        assertEquals(R.id.favoriteClubSelectionFragment, app.destination)
        assertEquals(listOf(1, 1, 1, 0, 1), consent())
    }

    @Test
    fun acceptAllWithoutNetworkKeepsTheIntroAndNoConsent() = OnboardingApp().use { app ->
        app.waitForScreen(R.id.privacyIntroFragment)
        // Sends onLost to every registered connectivity callback, so the app sees no network
        // before the click.
        app.networkUp(lost = true)

        app.click(R.id.b_accept_all)

        // Without network the click does not advance; the banner flag stays on and the intro stays
        // due.
        assertEquals(R.id.privacyIntroFragment, app.destination)
        assertTrue(sdk.shouldShowBanner())
        assertTrue(app.privacyIntroDue())
    }

    @Test
    fun aConsentSdkFailingToStartShowsTheErrorUntilRetried() {
        // Points the consent.sdk.file property at a settings path the test expects the SDK to fail
        // on, so the intro starts with its error view.
        System.setProperty(CONSENT_SETTINGS, "target/no-consent-settings.json")
        try {
            OnboardingApp().use { app ->
                app.waitForScreen(R.id.privacyIntroFragment)
                assertTrue(app.view<View>(R.id.error_view).isShown)
                assertFalse(app.view<View>(R.id.b_accept_all).isShown)

                // Cleared before the retry, so the retry starts the SDK with its usual settings.
                System.clearProperty(CONSENT_SETTINGS)
                app.click(R.id.retryButton)

                assertFalse(app.view<View>(R.id.error_view).isShown)
                assertTrue(app.view<View>(R.id.b_accept_all).isShown)
            }
        } finally {
            // Cleared again in finally, so a failed assertion cannot leave the property set for
            // later tests in the same JVM.
            System.clearProperty(CONSENT_SETTINGS)
        }
    }

    private companion object {
        /**
         * Name of the system property this test sets and clears.
         */
        const val CONSENT_SETTINGS = "consent.sdk.file"
    }
}
