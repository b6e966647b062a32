package com.ixlalia.more.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.ui.view.util.isNightModeOn
import com.ixlalia.util.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GamesFragment : DFLFragment() {

    // ======================================= Android extras =================================================

    private val args: GamesFragmentArgs by navArgs()

    // ======================================= Android ViewModels =============================================

    internal val viewModel by viewModel<GamesViewModel>()

    // ======================================= Super Overrides ================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {

            LaunchedEffect(Unit) {
                viewModel.getGames(DFLApplication.instance.detectedLanguage)
            }

            val state = viewModel.uiState.collectAsState()

            GamesOverviewScreen(
                requireContext(),
                state,
                onGameClick = { gameId, gameHandlerId, gameUrl, gameFeatures ->
                    viewModel.trackGameClickEvent(gameId)
                    if (mainModel.isUserLoggedIn())
                        navigateToGame(gameId, gameHandlerId, gameUrl, gameFeatures?.toTypedArray())
                    else {
                        if (mainModel.isLoginMandatory()) {
                            openLoginSelection()
                        } else {
                            openLoginWall(screenName = "Game Overview")
                        }
                    }
                }
            ) {
                viewModel.getGames(DFLApplication.instance.detectedLanguage)
            }

            viewModel.trackGamesScreen()
        }

    }

    // ======================================= Navigation =====================================================

    /**
     * Navigate to game
     * @param gameId game id key
     */
    private fun navigateToGame(gameId: String, gameHandlerId: String?, gameUrl: String, gameFeatures: Array<GameFeatureData>?) {
        viewModel.trackGameStartEvent("Game Overview", gameId)
        findNavController().safeNavigate(
            MainNavGraphDirections.actionGlobalToGame(
                gameUrl,
                gameId,
                viewModel.getGameWindowMode(gameFeatures?.toList()),
                DFLApplication.instance.detectedLanguage,
                (if(requireContext()
                        .isNightModeOn()) "dark" else "light"),
                args.oktaAccessToken,
                gameFeatures,
                gameHandlerId
            )
        )
    }
}
