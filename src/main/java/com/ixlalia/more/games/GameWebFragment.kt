/*
 * Shows a game in a WebView, loading its URL from the navigation arguments with locale and theme
 * request headers. The navigation arguments feed lazy properties, which in turn parameterise the
 * injected games handler and view model. Events from the handler's gameFeatureEvents flow go to
 * the view model, and its userActionsFlow either pops the back stack or launches a share intent.
 * When the share activity returns, the view model is asked for a store review. onViewCreated
 * configures the WebView and starts both collectors before attaching the view and loading the
 * page.
 */
package com.ixlalia.more.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.databinding.FragmentWebBinding
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.ui.webview.WebFragment
import com.ixlalia.util.ShareUtils
import com.ixlalia.util.repeatOnStartScoped
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GameWebFragment : WebFragment() {
    private val navArgs by navArgs<GameWebFragmentArgs>()
    /**
     * The array argument is turned into a list, or stays null when no features were passed.
     */
    private val gameFeatures: List<GameFeatureData>? by lazy { navArgs.gameFeatures?.toList() }
    private val gameHandlerId: String? by lazy { navArgs.gameHandlerID }
    private val gameId: String by lazy { navArgs.gameId }
    /**
     * Koin's inject resolves lazily, so the handler is built on first access with the features and
     * lifecycleScope as they are then.
     */
    private val gamesHandler: GamesHandler by inject { parametersOf(gameFeatures, lifecycleScope) }

    private val viewModel: GamesWebViewModel by viewModel { parametersOf(gameId, gameHandlerId) }
    /**
     * Registered during construction, since result launchers must exist before the fragment
     * starts; the result code is ignored, so a review is requested whether the share completed or
     * was cancelled.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onStoreReviewResult(it)
    }
    private var binding: FragmentWebBinding? = null

    private val gameIdForReview
        get() = gameId

    private fun onStoreReviewResult(result: ActivityResult) {
        viewModel.requestPlayStoreReview(requireActivity(), gameIdForReview)
    }


    private fun setupWebView() {
        webView?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // The JavaScript bridge is only exposed when the game declares features
            if (!gameFeatures.isNullOrEmpty() && gameHandlerId != null) {
                // The handler id becomes the JavaScript object name; the !! is needed because a
                // delegated property cannot be smart-cast after the null check.
                addJavascriptInterface(gamesHandler, gameHandlerId!!)
            }
        }
    }

    private fun buildRequestHeaders(): Map<String, String> {
        return hashMapOf("X-Locale" to navArgs.language, "X-Theme" to navArgs.theme)
    }

    private fun handleUserAction(event: UserAction) = when (event) {
        Close -> navigateBack()
        is Sharing -> shareGame(event.gameValues)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun shareGame(gameValues: GameValues) {
        shareLauncher.launch(
            ShareUtils.createGameShareIntent(
                requireContext(),
                gameValues.shareText,
                gameValues.shareUrl
            )
        )
    }

    private fun startObservingGameFeatures() {
        // Tied to viewLifecycleOwner rather than the fragment, so collection follows the view's
        // lifetime.
        viewLifecycleOwner.repeatOnStartScoped {
            gamesHandler.gameFeatureEvents.collect(viewModel::onNewGameEvent)
        }
    }

    private fun startObservingUserActions() {
        viewLifecycleOwner.repeatOnStartScoped {
            viewModel.userActionsFlow.collect(::handleUserAction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBinding.inflate(layoutInflater, container, false)
        return embedLayout(binding!!, inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        startObservingUserActions()
        startObservingGameFeatures()
        // Attached only after setupWebView, so settings and the bridge are in place before the
        // load below.
        binding!!.flDflWebContent.addView(webView)
        val url: String = navArgs.gameUrl
        loadWebLink(url, buildRequestHeaders())
        // The retry reload passes only the URL, so the locale and theme headers are not sent
        // again.
        onRetryDo { loadWebLink(url) }
    }
}
