/*
 * Holds four fixed composable lambdas that draw the games views from mock or literal data. Their
 * callbacks ignore their arguments and do nothing, so drawing these views triggers no action.
 */
package com.ixlalia.more.games

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ixlalia.ErrorMessage

/**
 * Shared composable lambdas of the games screen.
 */
object ComposableSingletons {
    /**
     * Shows the fallback image view for one fixed title and handler name.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        GameFallbackImageView(
            "Juggle Fever",
            "Game Pick 5",
        )
    }

    /**
     * Fills the list with mock view states and an error message of the general class. All three
     * trailing callbacks are empty, and the first takes four arguments.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        val context = LocalContext.current
        val viewStates = mockGamesViewState()
        GamesListView(
            context,
            viewStates,
            ErrorMessage(
                title = "Sorry!",
                text = "A bad pass from us there, but don\u2019t worry, we\u2019re working on fixing " +
                        "the problem. Check back here soon.",
                error = ErrorMessage.ErrorClass.GENERAL,
                trackingEventSuffix = "Exception/General Error",
            ),
            {
                    _, _, _,
                    _,
                ->
            },
            {},
            {},
        )
    }

    /**
     * Builds the carousel from mock games rather than view states, and its one four-argument
     * callback is empty.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        val context = LocalContext.current
        val viewStates = mockGames()
        GamesCarouselView(
            context,
            viewStates,
            { _, _, _, _ -> },
        )
    }

    /**
     * Builds a single item from literal values, passing null for both optional slots.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        GameItemView(
            "pick5",
            null,
            "https://assets.example/contender/2024/1/cover-pick-5-compact.jpg",
            "Pick 5",
            null,
            "Game Pick 5",
            "https://pick5.example/webview?lang=de",
            { _, _, _, _ -> },
        )
    }
}
