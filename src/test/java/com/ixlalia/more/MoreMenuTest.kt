/*
 * Covers the More screen through ScreenHost. Every menu row must lead to its destination and back.
 * The imprint and TV partners pages must load their content into a WebView. The dark theme choice
 * must take effect at once and still show in a new host. Picking German in the language spinner
 * must switch the app's language. The After method resets night mode and language, since both
 * outlive a single test.
 */
package com.ixlalia.more

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.ixlalia.DFLApplication
import com.ixlalia.R
import com.ixlalia.databinding.FragmentMoreBinding
import com.ixlalia.persistence.Persistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    @After
    fun resetThemeAndLanguage() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        DFLApplication.instance.updateAppLanguage("en_US") // the app keeps its language in a static
    }

    @Test
    fun eachMenuItemOpensItsScreen() {
        // Maps each row id to the destination id it must open. The rows are tapped in map order,
        // and each round pops back to More before the next tap.
        val items = mapOf(
            R.id.tr_edit_notifications to R.id.notificationsSettingsFragment,
            R.id.tr_dark_mode to R.id.themeSettingsFragment,
            R.id.tr_mini_games to R.id.gamesFragment,
            R.id.tr_tv_partners to R.id.mediaPartnerFragment,
            R.id.tr_legal_notices to R.id.legalFragment,
            R.id.tr_imprint to R.id.imprintFragment,
            R.id.tr_terms_of_service to R.id.termsOfServiceFragment,
            R.id.tr_edit_privacy_settings to R.id.morePrivacySettingsFragment,
            R.id.tr_privacy_policy to R.id.privacyFragment,
            R.id.tr_feedback to R.id.feedbackFragment,
        )
        ScreenHost().use { host ->
            items.forEach { (item, screen) ->
                host.tap(item)
                // The row's resource entry name is the assertion message, so a failure names the
                // row that broke.
                assertEquals(host.activity.resources.getResourceEntryName(item), screen, host.navController.currentDestination?.id)
                host.navController.popBackStack()
                host.idle()
            }
            assertEquals(R.id.moreFragment, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun staticPagesShowTheirPageAndTvPartnersTheirLink() {
        ScreenHost().use { host ->
            host.tap(R.id.tr_imprint)
            // The imprint HTML is passed through loadDataWithBaseURL, so it is read from
            // lastLoadDataWithBaseURL. Only the first 20 characters of the string resource are
            // searched for, because the loaded data contains the resource rather than equalling
            // it.
            val imprint = shadowOf(webViewOf(host.fragment.requireView())!!).lastLoadDataWithBaseURL
            assertTrue(imprint.data.contains(host.activity.getString(com.ixlalia.ui.R.string.more_imprint_html).substring(0, 20)))
            host.navController.popBackStack()
            host.idle()

            // TV partners loads a URL instead, so its check uses lastLoadedUrl against the
            // more_tvPartners_link string.
            host.tap(R.id.tr_tv_partners)
            assertEquals(
                host.activity.getString(com.ixlalia.ui.R.string.more_tvPartners_link),
                shadowOf(webViewOf(host.fragment.requireView())!!).lastLoadedUrl,
            )
        }
    }

    @Test
    fun themeChoiceIsAppliedAtOnceAndKept() {
        val persistence = GlobalContext.get().get<Persistence>()
        // Two hosts run in turn. The first checks both the global night mode and the stored
        // preference after the tap. The second is a fresh activity, so its button states can only
        // come from what was kept.
        ScreenHost(R.id.themeSettingsFragment).use { host ->
            host.tap(R.id.b_dark)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(ThemePreference.DARK_MODE_ALWAYS_ON, persistence.themePreference)
        }
        ScreenHost(R.id.themeSettingsFragment).use { host ->
            // the screen shows the choice kept: its button is the one disabled
            val view = host.fragment.requireView()
            assertFalse(view.findViewById<View>(R.id.b_dark).isEnabled)
            assertTrue(view.findViewById<View>(R.id.b_light).isEnabled)
        }
    }

    @Test
    fun choosingALanguageUpdatesTheAppLanguage() {
        // not closed: the screen recreates the activity for the new language
        val host = ScreenHost()
        // The spinner is reached by binding FragmentMoreBinding to the fragment's existing view,
        // not by inflating a new one.
        val spinner = FragmentMoreBinding.bind(host.fragment.requireView()).spinnerLanguageSelection
        assertEquals(0, spinner.selectedItemPosition) // English, the test device's language
        // the spinner reacts to the user's choice only, not to its own setup
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Position 1 with id 1 goes straight to the listener instead of setSelection. Afterwards
        // both the application's detectedLanguage and the first AppCompat application locale must
        // read "de".
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1L) // as the spinner reports the pick of German
        assertEquals("de", DFLApplication.instance.detectedLanguage)
        assertEquals("de", AppCompatDelegate.getApplicationLocales()[0]?.language)
    }
}
