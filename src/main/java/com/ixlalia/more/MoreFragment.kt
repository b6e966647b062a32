/*
 * Builds the "More" settings screen: a list of tappable rows that navigate elsewhere, a banner ad,
 * a language spinner, and debug helpers for mock time, mock time zone and copying tokens. Click
 * handlers are wired once in onViewCreated, while rows that depend on login state are refreshed in
 * onResume so they update when the user comes back from logging in or out. Every row tap is
 * reported through trackItemClick under TRACKING_SCREEN_NAME. The view binding and ad view live
 * only between onCreateView and onDestroyView, which releases both.
 */
package com.ixlalia.more

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import com.ixlalia.ConsentAwareAdRequest
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.account.AccountWebFragment
import com.ixlalia.account.AuthClient
import com.ixlalia.analytics.ClickSection
import com.ixlalia.analytics.ItemName
import com.ixlalia.analyticsImpl.AnalyticsProvider
import com.ixlalia.databinding.DialogMockTimeBinding
import com.ixlalia.databinding.DialogMockTimezoneBinding
import com.ixlalia.databinding.FragmentMoreBinding
import com.ixlalia.dialog.DFLDialogContent
import com.ixlalia.dialog.SimpleDialog
import com.ixlalia.language.LanguagesMapping
import com.ixlalia.ui.WindowMode
import com.ixlalia.ui.view.util.handleImplicitIntent
import com.ixlalia.ui.view.util.isSystemThemeSupported
import com.ixlalia.util.getClipboardManager
import com.ixlalia.util.isFantasyManagerInstalled
import com.ixlalia.util.launchFantasyManagerIfPossible
import com.ixlalia.util.safeNavigate
import com.ixlalia.util.trackNavigationClick
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.installations.FirebaseInstallations
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import com.ixlalia.ui.R as UiR

/**
 * Implements RefreshTokenListener so that the token refresh started in onViewCreated can report
 * failure back to this screen through onRefreshTokenFailed.
 */
@StabilityInferred(parameters = 0)
class MoreFragment : DFLFragment(), AuthClient.RefreshTokenListener {

    private val moreViewModel: MoreViewModel by viewModel()
    private val analyticsProvider: AnalyticsProvider by inject()

    /**
     * Non-null only between onCreateView and onDestroyView; read it through binding.
     */
    private var _binding: FragmentMoreBinding? = null
    /**
     * Kept in a field so that onDestroyView can destroy the same ad instance that was added to the
     * container.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Nothing in this class assigns it, so refreshTimeZoneLabel does nothing while it stays null.
     */
    private var timeZoneRow: TableRow? = null
    /**
     * Starts false on each new fragment instance, including the one made after recreate(), so the
     * spinner's first programmatic selection is ignored.
     */
    private var userTouchedLanguageSpinner: Boolean = false

    /**
     * Throws IllegalArgumentException if used outside the view lifecycle, for example from a
     * callback that runs after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Pattern used both to prefill and to parse the mock time; Z means the text must end in an RFC
     * 822 offset such as +0100, or parsing fails.
     */
    private val simpleDateFormatFull = "yyyy-MM-dd'T'HH:mm:ssZ"

    // region Fragment Life Cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMoreBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the ad view from the container before destroying it, then drops the binding so
        // the old view hierarchy is not held.
        binding.cvAdviewContainer.removeAllViews()
        adView?.destroy()
        _binding = null
    }

    override fun onRefreshTokenFailed() {
        // The dialog appears only when login is mandatory; otherwise a failed refresh is silent
        // here.
        if (mainModel.isLoginMandatory()) {
            SimpleDialog.newInstance(
                DFLDialogContent.RefreshTokenErrorNotification(),
                onPrimaryButtonClick = { openLoginSelection(false) },
            ).show(parentFragmentManager, "MoreFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so login-dependent rows reflect a login or logout
        // made on another screen.
        with(binding) {
            trUserProfile.apply {
                // The profile row checks moreViewModel.isLoggedIn(), while the sign-in and sign-up
                // rows below check mainModel.isUserLoggedIn().
                if (moreViewModel.isLoggedIn()) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        findNavController().safeNavigate(
                            MoreFragmentDirections.actionMoreToAccountWeb(AccountWebFragment.WebTarget.PROFILE),
                        )
                        trackItemClick(ItemName.Profile)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            tvFantasyManagerLabel.apply {
                // The label text changes depending on whether the other app is installed; the tap
                // handler in onViewCreated calls launchFantasyManagerIfPossible either way.
                text = if (requireContext().isFantasyManagerInstalled()) {
                    getText(UiR.string.more_fantasyManager_label)
                } else {
                    getText(UiR.string.more_fantasyManager_label_play_store)
                }
            }
            // Logged in shows a logout icon and label and hides sign-up; logged out shows login
            // and sign-up.
            if (mainModel.isUserLoggedIn()) {
                ivUserLoginIcon.setImageResource(UiR.drawable.ic_attr_color_logout)
                tvUserLoginLabel.text = getString(UiR.string.more_userSignout_label)
                trUserSignup.visibility = View.GONE
            } else {
                ivUserLoginIcon.setImageResource(UiR.drawable.ic_attr_color_login)
                tvUserLoginLabel.text = getString(UiR.string.more_userSignin_label)
                trUserSignup.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        moreViewModel.apply {
            trackScreenEvent(TRACKING_SCREEN_NAME)
            trackLorroviaScreenEvent(TRACKING_SCREEN_NAME, requireContext())
        }
    }

    // endregion Fragment Life Cycle

    // region UI Init

    @SuppressLint("SetTextI18n", "MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments() throws if the fragment was created without arguments; a missing key
        // reads as false.
        if (requireArguments().getBoolean("refreshAccessToken")) {
            // The WeakReference lets the refresh call back onRefreshTokenFailed without keeping
            // this fragment alive.
            mainModel.refreshTokenIfNeeded(WeakReference(this))
        }

        // Banner Ad
        val adRequest = ConsentAwareAdRequest.build(requireContext())
        adView = AdManagerAdView(requireContext()).apply {
            // Lets the ad server pick any of three sizes, from the 320x50 banner up to the 300x250
            // rectangle.
            setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE)
            adUnitId = mainModel.moreAdId
            adListener = object : AdListener() {
                // Hides both the ad title and its container, so a failed load leaves no empty
                // space.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    setAdViewVisible(isVisible = false)
                }

                override fun onAdLoaded() {
                    setAdViewVisible(isVisible = true)
                }
            }
            loadAd(adRequest)
        }
        // Added right away; the container stays in whatever visibility the layout gives it until
        // the listener reports load or failure.
        binding.cvAdviewContainer.addView(adView)

        // Login / Logout
        binding.trUserLogin.setOnClickListener {
            // Decides at tap time, so the same row logs out or opens login depending on the
            // current state.
            if (moreViewModel.isLoggedIn()) {
                onStartLogout()
                trackItemClick(ItemName.Logout)
            } else {
                openLoginSelection()
                trackItemClick(ItemName.Login)
            }
        }

        // Signup
        binding.trUserSignup.setOnClickListener {
            openSignupSelection()
        }

        // Favorite Club
        binding.trUserFavoriteClub.apply {
            // Visibility is set once here and is not refreshed in onResume, unlike the rows there.
            visibility = if (mainModel.isUserLoggedIn()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                findNavController().safeNavigate(MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment())
                trackItemClick(ItemName.FavoriteClub)
            }
        }
        binding.trEditFollowedClubs.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                findNavController().safeNavigate(MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment())
                trackItemClick(ItemName.FollowedClub)
            }
        }

        // Notifications
        binding.trEditNotifications.setOnClickListener {
            findNavController().safeNavigate(R.id.action_more_to_notifications_settings)
            trackItemClick(ItemName.PushSettings)
        }

        // Dark Mode
        if (!requireContext().isSystemThemeSupported()) {
            binding.trDarkMode.visibility = View.GONE
        } else {
            binding.trDarkMode.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    findNavController().safeNavigate(R.id.action_more_to_theme_settings)
                    trackItemClick(ItemName.DarkMode)
                }
            }
        }

        // Mini Games
        binding.trMiniGames.setOnClickListener {
            navigateToGames()
        }

        binding.trFantasyManager.setOnClickListener {
            trackItemClick(ItemName.FantasyManager)
            requireContext().launchFantasyManagerIfPossible()
        }

        // TV Partner
        binding.trTvPartners.setOnClickListener {
            findNavController().safeNavigate(R.id.action_more_to_tvPartners)
            trackItemClick(ItemName.TvPartner)
        }

        // Legal notices
        binding.trLegalNotices.setOnClickListener {
            findNavController().safeNavigate(R.id.action_more_to_legal)
            trackItemClick(ItemName.LegalNotices)
        }

        // Edit Privacy Settings
        binding.trEditPrivacySettings.setOnClickListener {
            findNavController().safeNavigate(
                MainNavGraphDirections.globalActionToPrivacySettingsFragment(WindowMode.MODAL, false),
            )
            trackItemClick(ItemName.PrivacySettings)
        }

        // Privacy policy
        binding.trPrivacyPolicy.setOnClickListener {
            findNavController().safeNavigate(MainNavGraphDirections.globalActionToPrivacyFragment())
            trackItemClick(ItemName.PrivacyPolicy)
        }

        // Imprint
        binding.trImprint.setOnClickListener {
            findNavController().safeNavigate(R.id.action_more_to_imprint)
            trackItemClick(ItemName.Imprint)
        }

        // Terms of service
        binding.trTermsOfService.setOnClickListener {
            findNavController().safeNavigate(R.id.action_more_to_terms_of_service)
            trackItemClick(ItemName.TermsOfUse)
        }

        // Contact us / Feedback
        binding.trFeedback.setOnClickListener {
            findNavController().safeNavigate(R.id.action_more_to_feedback)
            trackItemClick(ItemName.Feedback)
        }

        // (Play Store) Rate us
        binding.trReview.setOnClickListener {
            trackItemClick(ItemName.Rating)
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.ixlalia")
                // Restricts the view intent to the Play Store package; the intent is then handed
                // to handleImplicitIntent rather than started directly.
                setPackage("com.android.vending")
                requireContext().handleImplicitIntent(this)
            }
        }

        // Jobs
        binding.trJobs.setOnClickListener {
            trackItemClick(ItemName.Jobs)
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(context?.getString(UiR.string.more_jobs_url_target)),
            )
            startActivity(intent)
        }

        // Ride Sharing
        binding.trRideSharing.apply {
            // Exact, case-sensitive match: the row is shown only when detectedLanguage is exactly
            // "de".
            visibility = if (DFLApplication.instance.detectedLanguage == "de") {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                trackItemClick(ItemName.RideSharing)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://rideshare.example/"),
                )
                startActivity(intent)
            }
        }

        // Version
        binding.tvVersion.text = "3.56.1 (9601)"

        setupLanguageSelectionSpinner()

        // If the app-launch flow has not been shown yet, back goes to rootHomeFragment, keeping it
        // on the stack; otherwise it pops one entry.
        onBackPress {
            if (!DFLApplication.instance.hasShownAppLaunch) {
                findNavController().popBackStack(R.id.rootHomeFragment, inclusive = false)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    // endregion UI Init

    private fun navigateToGames() {
        findNavController().safeNavigate(
            MainNavGraphDirections.actionGlobalToGames(
                moreViewModel.getOktaAccessToken(),
            ),
        )
        trackItemClick(ItemName.Games)
    }

    // region Language Spinner
    private fun updateLanguage(languageCode: String) {
        // Case-insensitive substring check: when detectedLanguage is "de", any code that contains
        // "de" in any case returns early, with no tracking and no recreate.
        if (languageCode.contains(DFLApplication.instance.detectedLanguage, true)) return
        DFLApplication.instance.updateAppLanguage(languageCode)
        moreViewModel.trackLanguageChangeEvent("Setting changed")
        // Recreating the activity rebuilds every screen, this fragment included, so the new
        // language is applied everywhere.
        requireActivity().recreate()
    }

    private fun setupLanguageSelectionSpinner() {
        // The order of this list sets the spinner positions 0 to 2; onItemSelected maps a position
        // back to its mapping through the same list.
        val dataList = listOf(
            LanguagesMapping.EnglishMapping,
            LanguagesMapping.GermanMapping,
            LanguagesMapping.SpanishMapping,
        )
        binding.spinnerLanguageSelection.adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_language_spinner,
            dataList.map { getString(it.textStringId) },
        )
        // Unlike updateLanguage, this contains check is case-sensitive.
        val selection = dataList.indexOfFirst {
            it.locale.contains(
                DFLApplication.instance.detectedLanguage,
            )
        }
        // With no match the spinner falls back to position 0, the English mapping.
        val index = if (selection == -1) 0 else selection
        // Passing false turns off the selection animation; Android can still fire onItemSelected
        // for this initial selection, and the touch flag filters that call out.
        binding.spinnerLanguageSelection.setSelection(index, false)
        binding.spinnerLanguageSelection.setOnTouchListener { _, _ ->
            userTouchedLanguageSelectionFlag()
            // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
            // normally.
            false
        }
        binding.spinnerLanguageSelection.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // on initial view creation, event is fired, but we do not want to perform any actions but only when user-touched
                if (userTouchedLanguageSpinner) {
                    trackItemClick(ItemName.Language)
                    updateLanguage(dataList[position].locale)
                }
            }
        }
    }

    /**
     * Once set, the flag stays true for the life of this instance, so every later selection is
     * treated as a user choice.
     */
    private fun userTouchedLanguageSelectionFlag() {
        userTouchedLanguageSpinner = true
    }

    // endregion Language Spinner

    // region Adview
    private fun setAdViewVisible(isVisible: Boolean) {
        // Title and container are toggled together, so the title never shows without an ad.
        if (isVisible) {
            binding.tvAdviewTitle.visibility = View.VISIBLE
            binding.cvAdviewContainer.visibility = View.VISIBLE
        } else {
            binding.tvAdviewTitle.visibility = View.GONE
            binding.cvAdviewContainer.visibility = View.GONE
        }
    }
    // endregion Adview

    // region helper methods

    internal fun showMockTimeDialog() {
        val mockTimeDialogView = DialogMockTimeBinding.inflate(layoutInflater)
        // Prefills with the stored mock time if there is one, otherwise with the current time.
        val mockModeTime: Date? = if (mainModel.mockTime != null) {
            mainModel.mockTime
        } else {
            val currentTimezone = DFLApplication.timeZone
            getCurrentDate(currentTimezone)
        }
        mockTimeDialogView.mockDateEditInput.text =
            Editable.Factory.getInstance().newEditable(
                if (mockModeTime != null) {
                    // The formatter is built with DFLApplication.locale, so digits and text follow
                    // that locale both when prefilling and when parsing.
                    SimpleDateFormat(
                        simpleDateFormatFull,
                        DFLApplication.locale,
                    ).format(mockModeTime)
                } else {
                    ""
                },
            )

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.debugMenu_mockTime_dialog_title)
            .setMessage(R.string.debugMenu_mockTime_dialog_message)
            .setCancelable(true)
            .setView(mockTimeDialogView.root)
            .setPositiveButton(R.string.debugMenu_dialog_set) { _, _ ->
                try {
                    val dateString = mockTimeDialogView.mockDateEditInput.text.toString()
                    // A fresh SimpleDateFormat is built per call, so no formatter is shared
                    // between threads.
                    val mockDate = SimpleDateFormat(
                        simpleDateFormatFull,
                        DFLApplication.locale,
                    ).parse(dateString)
                    // Set only after a successful parse; on a ParseException, mockTime keeps its
                    // old value and a toast is shown.
                    mainModel.mockTime = mockDate
                    findNavController().popBackStack(R.id.rootHomeFragment, false)
                } catch (ex: ParseException) {
                    Toast.makeText(context, "Could not parse DateString", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            .setNeutralButton(R.string.debugMenu_dialog_reset) { _, _ ->
                mainModel.mockTime = null
                // Reset clears the mock time and pops back to rootHomeFragment the same way Set
                // does.
                findNavController().popBackStack(R.id.rootHomeFragment, false)
            }
            .setNegativeButton(R.string.debugMenu_dialog_cancel) { _, _ ->
            }
            .show()
    }

    internal fun showMockTimeZoneDialog() {
        val mockTimeZoneDialogView = DialogMockTimezoneBinding.inflate(layoutInflater)
        val timeZone: TimeZone = DFLApplication.timeZone
        mockTimeZoneDialogView.mockTimeZoneEditInput.text = Editable.Factory.getInstance()
            .newEditable(timeZone.getDisplayName(false, TimeZone.SHORT))

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.debugMenu_mockTimeZone_dialog_title)
            .setMessage(R.string.debugMenu_mockTimeZone_dialog_message)
            .setCancelable(true)
            .setView(mockTimeZoneDialogView.root)
            .setPositiveButton(R.string.debugMenu_dialog_set) { _, _ ->
                try {
                    // TimeZone.getTimeZone accepts IDs and custom "GMT+hh:mm" forms; if the ID is
                    // not recognised it returns GMT rather than throwing.
                    DFLApplication.timeZone =
                        TimeZone.getTimeZone(mockTimeZoneDialogView.mockTimeZoneEditInput.text.toString())
                    findNavController().popBackStack(R.id.rootHomeFragment, false)
                } catch (ex: ParseException) {
                    Toast.makeText(context, "Could not parse TimeZone", Toast.LENGTH_SHORT).show()
                }
            }
            .setNeutralButton(R.string.debugMenu_dialog_reset) { _, _ ->
                DFLApplication.timeZone = TimeZone.getDefault()
                refreshTimeZoneLabel()
            }
            .setNegativeButton(R.string.debugMenu_dialog_cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Shared by every row so that all clicks are logged with this screen's name and the More
     * section.
     */
    private fun trackItemClick(itemName: ItemName) {
        analyticsProvider.trackNavigationClick(
            currentScreenName = TRACKING_SCREEN_NAME,
            itemName = itemName,
            clickSection = ClickSection.MoreSection,
        )
    }

    private fun refreshTimeZoneLabel() {
        // Shows the mock zone's long display name when it differs from the device default, and
        // otherwise the plain label text; the TextView is expected as the row's second child.
        if (DFLApplication.timeZone != TimeZone.getDefault()) {
            (timeZoneRow?.getChildAt(1) as? TextView)?.text =
                DFLApplication.timeZone.displayName
        } else {
            (timeZoneRow?.getChildAt(1) as? TextView)?.text =
                resources.getString(R.string.debugMenu_mockTimeZone_label)
        }
    }

    internal fun copyFirebaseInstallationAuthTokenToClipboard() {
        // Passing true forces a fresh token instead of a cached one; on failure nothing is copied
        // and no toast appears.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result.token
                copyToClipboard("firebase installation auth token", token)
            }
        }
    }

    internal fun copyOktaAccessTokenToClipboard() {
        val token = moreViewModel.getOktaAccessToken()
        copyToClipboard("Okta Access Token: ", token)
    }

    /**
     * Requires an attached fragment, because requireContext() throws otherwise; the toast repeats
     * the label so the user knows which value was copied.
     */
    private fun copyToClipboard(label: String, text: String) {
        val clipboard = getClipboardManager(requireContext())
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "$label copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun getCurrentDate(timeZone: TimeZone?): Date {
        // Builds a calendar for the given zone and returns its current instant as a Date.
        val currentCalendar = Calendar.getInstance(timeZone)
        return currentCalendar.time
    }

    // endregion

    companion object {
        /**
         * Used as the screen name for screen events in onStart and as the currentScreenName of
         * every click event.
         */
        const val TRACKING_SCREEN_NAME = "More"
    }
}
