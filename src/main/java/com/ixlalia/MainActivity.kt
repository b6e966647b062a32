/*
 * Hosts a React Native root through Expo's delegate wrapper and also drives a native navigation
 * graph, showing or hiding the toolbar, competition switch, title, skip button and bottom
 * navigation for each destination. onCreate has to run in this order: view model setup, layout,
 * view lookups, navigation listeners, then incoming intents, because navController and
 * deeplinkNavigator find the nav host lazily from the layout. Launch intents, new intents and
 * Adjust deferred deep links all go through intentReceiver.parse and then consume, and each
 * non-null result goes to PendingIntentDispatcher. Every destination change records
 * lastDestination and applies the WindowMode carried in its arguments.
 */
package com.ixlalia

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlalia.network.NetworkMonitor
import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.privacy.sdks.AdjustSdk
import com.ixlalia.ui.WindowMode
import com.ixlalia.ui.navigation.DeeplinkNavigator
import com.ixlalia.util.getConverted
import com.ixlalia.util.navigateToAccountActivation
import com.ixlalia.util.navigateToArticle
import com.ixlalia.util.navigateToEvratoExperience
import com.ixlalia.util.navigateToHome
import com.ixlalia.util.navigateToLogin
import com.ixlalia.util.navigateToProfileCompletion
import com.ixlalia.util.navigateToSignUp
import com.ixlalia.util.navigateToSocialLogin
import com.ixlalia.viewcomponents.CompetitionSwitch
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainActivity : ReactActivity() {

  companion object {
    /** The destination shown last, read by screens that behave differently after a given one. */
    var lastDestination: Int = 0
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // The anonymous DefaultReactActivityDelegate subclass is built for the component named by
    // getMainComponentName and is handed to Expo's wrapper along with this activity.
    return ReactActivityDelegateWrapper(
          this,
          true,
          object : DefaultReactActivityDelegate(
              this,
              mainComponentName,
              fabricEnabled
          ){})
  }

  /**
   * Align the back button behavior with Android S
   * where moving root activities to background instead of finishing activities.
   */
  override fun invokeDefaultOnBackPressed() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // moveTaskToBack(false) only succeeds when this activity is the root of its task; the task
      // then goes to the background and the activity stays alive.
      if (!moveTaskToBack(false)) {
        // For non-root activities, use the default implementation to finish them.
        super.invokeDefaultOnBackPressed()
      }
      // Without this return, super would also finish a root activity that was already moved to the
      // background.
      return
    }

    // Use the default back button implementation on Android S
    super.invokeDefaultOnBackPressed()
  }

  private val mainViewModel: MainViewModel by viewModel()
  val persistence: Persistence by inject()
  private val playStoreReviewManager by lazy(MainActivitySpecialInlinedInjectDefaultClosure(this, null, null))
  private val intentReceiver by lazy(MainActivitySpecialInlinedInjectDefaultClosure2(this, null, null))
  val privacySettingsFacade: PrivacySettingsFacade by lazy(MainActivitySpecialInlinedInjectDefaultClosure3(this, null, null))
  val networkMonitor: NetworkMonitor by lazy(MainActivitySpecialInlinedInjectDefaultClosure4(this, null, null))
  private val adjustSdk: AdjustSdk by lazy(MainActivitySpecialInlinedInjectDefaultClosure5(this, null, null))
  /**
   * Built with navController as its parameter, so it must not be used before setContentView;
   * openDeferredDeeplink is its only use here.
   */
  private val deeplinkNavigator: DeeplinkNavigator by lazy(
    MainActivitySpecialInlinedInjectDefaultClosure7(this, null) { parametersOf(navController) }
  )
  private val deferredDeeplinkHolder by lazy(MainActivitySpecialInlinedInjectDefaultClosure8(this, null, null))
  private val featuresHelper by lazy(MainActivitySpecialInlinedInjectDefaultClosure9(this, null, null))

  /**
   * findFragmentById returns null before setContentView and the cast then throws, so the first
   * access must come after the layout is set.
   */
  val navController: NavController by lazy {
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
  }

  /**
   * The five views below are assigned in onCreate right after setContentView; reading any of them
   * earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var toolbar: DFLToolbar
  private lateinit var competitionSwitch: CompetitionSwitch
  private lateinit var screenTitle: TextView
  private lateinit var skipButton: View
  private lateinit var bottomNavigation: BottomNavigationView

  override fun onCreate(savedInstanceState: Bundle?) {
    SplashScreenManager.registerOnActivity(this) // ✅ Required for Expo SplashScreen
    // Because the bundle is null, the fragment manager restores no fragments, so the nav host
    // starts fresh from its graph even after the activity is recreated.
    super.onCreate(null) // Saved instance state is discarded

    // Before the layout: its nav host creates the start destination, whose DFLFragment reads this
    // activity's MainViewModel and the tracking manager that init() builds
    mainViewModel.init()
    mainViewModel.fetchEPGDataIfNeeded()

    setContentView(R.layout.activity_main)
    toolbar = findViewById(R.id.toolbar)
    competitionSwitch = findViewById(R.id.competition_switch)
    screenTitle = findViewById(R.id.toolbar_title)
    skipButton = findViewById(R.id.skip_button)
    bottomNavigation = findViewById(R.id.bottom_navigation)
    // The toolbar becomes the support action bar, and its own title is hidden because
    // setScreenTitle writes into the separate screenTitle view.
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    // The toolbar's navigation icon goes through the back dispatcher, so it acts the same as the
    // system Back button.
    toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

    DFLApplication.instance.surveySdk.initSdk(this, supportFragmentManager, OkHttpClient())
    // The listeners must be in place before the intents below are consumed, so a deep link at
    // launch already updates the window mode and the tab highlight.
    setUpNavigation()

    // The switch's current selection is what gets sent to switchCompetition.
    competitionSwitch.onSwitchClick = { mainViewModel.switchCompetition(competitionSwitch.selectedCompetition) }
    skipButton.setOnClickListener { mainViewModel.onSkipButtonClick() }

    // These collectors run in lifecycleScope and stop when the activity is destroyed.
    lifecycleScope.launch { observeCompetitionTitle() }
    lifecycleScope.launch { observeNetworkState() }
    lifecycleScope.launch {
      featuresHelper.getForcedUpdate().collect(MainActivityObserveForcedUpdatedRemoteConfigClosure1x1(this@MainActivity))
    }

    // consume passes the parsed result, which may be null, and let hands it to
    // PendingIntentDispatcher only when it is non-null.
    intentReceiver.parse(intent)
    intentReceiver.consume { it?.let(PendingIntentDispatcher(this)) }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // This is the same parse-then-consume sequence as onCreate, applied to intents delivered to an
    // instance that is already running.
    intentReceiver.parse(intent)
    intentReceiver.consume { it?.let(PendingIntentDispatcher(this)) }
  }

  private fun setUpNavigation() {
    // A tap navigates only when the tab is not already the current destination; returning true at
    // the end always marks the tapped item as selected.
    bottomNavigation.setOnItemSelectedListener { item ->
      if (navController.currentDestination?.id != item.itemId) {
        navController.navigate(
          item.itemId,
          bundleOf("windowMode" to WindowMode.NORMAL),
          navOptions {
            // popUpTo clears everything above rootHomeFragment and launchSingleTop avoids a second
            // copy, so going Home, then tab A, then tab B leaves the stack as Home, B.
            popUpTo(R.id.rootHomeFragment)
            launchSingleTop = true
          },
        )
      }
      true
    }
    // Tapping the tab that is already selected sends an app event instead of navigating.
    bottomNavigation.setOnItemReselectedListener { mainViewModel.sendAppEvent(AppEvent.BottomNavItemReselected) }
    // Runs on every destination change, including changes made by deep links, so the window mode
    // and the tab highlight follow any navigation, not only tab taps.
    navController.addOnDestinationChangedListener { _, destination, arguments ->
      lastDestination = destination.id
      // A destination with no windowMode argument gets NORMAL.
      applyWindowMode(arguments?.getConverted("windowMode", WindowMode::class.java) ?: WindowMode.NORMAL)
      selectBottomNavigationItem(destination)
    }
  }

  private fun selectBottomNavigationItem(destination: NavDestination) {
    // A destination with no menu item of the same id leaves the previously checked tab unchanged.
    val item = bottomNavigation.menu.findItem(destination.id) ?: return
    if (!item.isChecked) item.isChecked = true
  }

  /** Shows the toolbar, competition switch, title, bottom navigation and skip button as the screen's [WindowMode] asks. */
  private fun applyWindowMode(windowMode: WindowMode) {
    toolbar.visibility = if (windowMode.toolBarVisible) View.VISIBLE else View.GONE
    competitionSwitch.visibility = if (windowMode.competitionSwitchVisible) View.VISIBLE else View.GONE
    screenTitle.visibility = if (windowMode.screenTitleVisible) View.VISIBLE else View.GONE
    skipButton.visibility = if (windowMode.skipButtonVisible) View.VISIBLE else View.GONE
    bottomNavigation.visibility = if (windowMode.bottomNavigationVisible) View.VISIBLE else View.GONE
    supportActionBar?.setDisplayHomeAsUpEnabled(windowMode.homeAsUpEnabled)
    // The icon is only chosen when up navigation is on: the back arrow if switchToBackNavIcon is
    // set, otherwise ic_x.
    if (windowMode.homeAsUpEnabled) {
      toolbar.setNavigationIcon(
        if (windowMode.switchToBackNavIcon) com.ixlalia.ui.R.drawable.ic_attr_color_navigation_back else R.drawable.ic_x,
      )
    }
  }

  fun setScreenTitle(title: String) {
    // The text is visible only while the current WindowMode has screenTitleVisible set.
    screenTitle.text = title
  }

  /** The home item of the bottom navigation carries the name of the competition shown. */
  fun updateHomeItemTitle(competition: DFLApplication.Companion.Competitions) {
    // Keeps the switch's selection equal to the competition shown, since onSwitchClick sends that
    // selection.
    competitionSwitch.selectedCompetition = competition
    bottomNavigation.menu.findItem(R.id.rootHomeFragment)?.title = getString(
      when (competition) {
        DFLApplication.Companion.Competitions.BUNDESLIGA -> R.string.DFL_COM_000001_name
        DFLApplication.Companion.Competitions.BUNDESLIGA2 -> R.string.DFL_COM_000002_name
      },
    )
  }

  /** Opens the deep link that was put aside: one that Adjust deferred, or one that waited for a login. */
  fun openDeferredDeeplink() {
    // Both sources are checked on every call: an Adjust deep link takes the same
    // parse-then-consume path as other intents, while a held target goes straight to
    // deeplinkNavigator.
    adjustSdk.deferredDeeplink?.let { deferredIntent ->
      intentReceiver.parse(deferredIntent)
      intentReceiver.consume { it?.let(PendingIntentDispatcher(this)) }
    }
    // The target is cleared before navigating, so it is opened at most once.
    deferredDeeplinkHolder.deferredTarget?.let { target ->
      deferredDeeplinkHolder.deferredTarget = null
      deeplinkNavigator.navigate(target)
    }
  }

  fun handlePendingIntent(intent: PendingIntent) {
    // MatchCenter is the only case that navigates by destination id here: it adds the current
    // season and competition from the view model plus WindowMode.MODAL, which the destination
    // listener then applies.
    when (intent) {
      is PendingIntent.Activation -> lifecycleScope.launch {
        // Activation suspends this coroutine until the lifecycle is at least resumed; every other
        // kind navigates immediately.
        lifecycle.withResumed(MainActivityNavigateToAccountActivationInvokeSuspendInlinedWithResumedClosure1x1(this@MainActivity, intent))
      }
      is PendingIntent.Article -> navController.navigateToArticle(intent.contentUrl)
      is PendingIntent.Evrato -> navController.navigateToEvratoExperience(intent)
      is PendingIntent.Login -> navController.navigateToLogin(intent)
      is PendingIntent.SignUp -> navController.navigateToSignUp(intent)
      is PendingIntent.SSO -> navController.navigateToSocialLogin(intent)
      is PendingIntent.ProfileCompletion -> navController.navigateToProfileCompletion()
      is PendingIntent.Video -> navController.navigateToHome(intent.mediaId, intent.url)
      is PendingIntent.MatchCenter -> navController.navigate(
        R.id.matchCenterFragment,
        bundleOf(
          "matchId" to intent.matchId,
          "matchDayId" to intent.dayId,
          "seasonId" to mainViewModel.getCurrentSeasonId(),
          "competitionId" to mainViewModel.getCurrentCompetitionId(),
          "windowMode" to WindowMode.MODAL,
        ),
      )
    }
  }
}
