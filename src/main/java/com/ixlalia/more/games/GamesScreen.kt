/*
 * Renders the games screen and the home games carousel with Compose. GamesOverviewScreen applies
 * the theme, takes the general error text from the injected reporter and hands everything to
 * GamesListView. GamesListView chooses between a loading view, a lazy column of list items and a
 * retry error screen, based on the state held in the view state. GameItemView loads a cover image
 * asynchronously and swaps in a title-and-drawable fallback when loading fails. Every click path
 * forwards the game id, subtitle, game URL and feature list to the caller's onGameClick.
 */
package com.ixlalia.more.games

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.ixlalia.DFLErrorReporter
import com.ixlalia.ErrorMessage
import com.ixlalia.State.Content
import com.ixlalia.State.Error
import com.ixlalia.State.Loading
import com.ixlalia.model.game.GameDataItem
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.game.GameImageData
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.DflOutlinedButton
import com.ixlalia.ui.compose.RetryErrorScreen
import com.ixlalia.ui.compose.LoadingView
import com.ixlalia.ui.compose.debugPlaceholder
import com.ixlalia.ui.compose.theme.DflColor
import com.ixlalia.ui.compose.theme.DflTheme
import com.ixlalia.ui.compose.util.isTablet

import org.koin.compose.koinInject

/**
 * Two fixed game items with title and accessibility string keys, game URLs and a pair of cover
 * image URLs each, for previews and tests.
 */
internal fun mockGames() = listOf(
    GameDataItem(
        null,
        "0EF8602E-246E-4C55-BA6B-141ACF717CAD",
        "game_goalRush_title",
        "https://webview.league.example/html5games/goal-rush/index.html?lang=de",
        null,
        "game_goalRush_accessibilityDescription",
        GameImageData(
            "https://assets.league.example/contender/2024/1/cover-goal-rush-compact.jpg",
            "https://assets.league.example/contender/2024/1/cover-goal-rush-regular.jpg"
        )
    ),
    GameDataItem(
        null,
        "A1EA03ED-6EB0-4AEC-BF8C-158B060A5FC8",
        "game_juggleMaster_title",
        "https://webview.league.example/html5games/juggle-master/index.html?lang=de",
        null,
        "game_juggleMaster_accessibilityDescription",
        GameImageData(
            "https://assets.league.example/contender/2024/1/cover-juggle-master-compact.jpg",
            "https://assets.league.example/contender/2024/1/cover-juggle-master-regular.jpg"
        )
    )
)

/**
 * The getter builds a new GamesViewState in Content state on every read, so each access returns a
 * fresh copy of the mock list.
 */
internal fun mockGamesViewState() = object : State<GamesViewState> {
    override val value: GamesViewState
        get() = GamesViewState(Content, mockGames())
}

@Preview
@Composable
fun GameFallbackImagePreview() = DflTheme {
    // A preview of the fallback card with a fixed title and description.
    GameFallbackImageView("Goal Rush", "test")
}

/**
 * Shown in place of a cover that failed to load.
 */
@Composable
fun GameFallbackImageView(gameTitle: String, accessibilityDescription: String) {
    // The 457.dp height matches the AsyncImage height in GameItemView, so switching to this
    // fallback keeps the card the same size.
    Column(
        modifier = Modifier
            .height(457.dp)
            .background(DflColor.softBlack),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = gameTitle,
            style = MaterialTheme.typography.displayLarge,
            color = Color.White,
            modifier = Modifier.padding(40.dp),
        )
        // The drawable carries the accessibility description, so screen readers announce the same
        // text as for the cover image; 107.dp of padding on each side narrows it.
        Image(
            painter = painterResource(id = R.drawable.game_placeholder),
            contentDescription = accessibilityDescription,
            modifier = Modifier
                .padding(horizontal = 107.dp),
        )
    }
}

/**
 * One game card. The cover image, or its fallback, fills the box, and the play button is drawn
 * over its bottom edge.
 */
@Composable
fun GameItemView(
    gameId: String,
    subtitle: String?,
    imageUrl: String,
    gameTitle: String,
    features: List<GameFeatureData>?,
    accessibilityDescription: String,
    gameUrl: String,
    onGameClick: (gameId: String, subtitle: String?, gameUrl: String, list: List<GameFeatureData>?) -> Unit,
) {
    // Remembered per call site and starts false, so the network image is tried first; a failed
    // load flips it to true and recomposes into the fallback.
    val imageError = remember { mutableStateOf(false) }

    // BottomCenter alignment puts the play button over the bottom of the image, and the whole box
    // is clickable as well.
    Box(
        modifier = Modifier.clickable { onGameClick(gameId, subtitle, gameUrl, features) },
        contentAlignment = Alignment.BottomCenter
    ) {
        if (imageError.value) {
            GameFallbackImageView(gameTitle, accessibilityDescription)
        } else {
            // On tablets Crop keeps the image's aspect ratio and trims the overflow. On phones
            // FillBounds stretches the image to the box instead.
            AsyncImage(
                model = imageUrl,
                contentDescription = accessibilityDescription,
                modifier = Modifier.height(457.dp),
                placeholder = debugPlaceholder(R.drawable.game_image_preview),
                onSuccess = { imageError.value = false },
                onError = { imageError.value = true },
                contentScale = if (isTablet()) ContentScale.Crop else ContentScale.FillBounds
            )
        }
        // The button fires the same callback with the same arguments as tapping the card.
        DflOutlinedButton(
            { onGameClick(gameId, subtitle, gameUrl, features) },
            stringResource(id = R.string.minigames_play_button_label)
        )
    }
}

/**
 * Error text and retry handling come from the caller, so this view holds no loading logic of its
 * own.
 */
@Composable
fun GamesListView(
    context: Context,
    gamesViewState: State<GamesViewState>,
    generalError: ErrorMessage,
    onGameClick: (gameId: String, subtitle: String?, gameUrl: String, list: List<GameFeatureData>?) -> Unit,
    onRetryButtonClick: () -> Unit,
    trackScreenView: () -> Unit
) {
    // Reading value during composition makes this view recompose whenever the state object
    // changes.
    when (gamesViewState.value.state) {
        is Loading -> LoadingView()
        is Content -> {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("games_view"),
                contentPadding = PaddingValues(16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // A null games list gives an empty column. Otherwise each game becomes its own
                // lazy item.
                gamesViewState.value.games?.forEach {
                    item { with(ListItem(it, context, onGameClick)) { renderItem() } }
                }
                // Called inside the item-building block, so it runs each time that block is
                // executed, after the items are registered.
                trackScreenView.invoke()
            }
        }

        is Error -> RetryErrorScreen(generalError.title, generalError.text, onRetryButtonClick)
    }
}

/**
 * The reporter defaults to the Koin-provided instance. Screen tracking is passed as a no-op here.
 */
@Composable
fun GamesOverviewScreen(
    context: Context,
    gamesViewState: State<GamesViewState>,
    reporter: DFLErrorReporter = koinInject(),
    onGameClick: (gameId: String, subtitle: String?, gameUrl: String, list: List<GameFeatureData>?) -> Unit,
    onRetryButtonClick: () -> Unit,
) {
    DflTheme {
        GamesListView(
            context,
            gamesViewState,
            reporter.generalError,
            onGameClick,
            onRetryButtonClick,
            { }
        )
    }
}

/**
 * Wraps the carousel in the app theme for hosts outside DflTheme.
 */
@Composable
fun HomeGamesCarousel(
    context: Context,
    games: List<GameDataItem>,
    onGameClick: (gameId: String, subtitle: String?, gameUrl: String, list: List<GameFeatureData>?) -> Unit
) {
    DflTheme {
        GamesCarouselView(context, games, onGameClick)
    }
}

/**
 * A horizontal strip of games with 8.dp between items.
 */
@Composable
internal fun GamesCarouselView(
    context: Context,
    games: List<GameDataItem>,
    onGameClick: (gameId: String, subtitle: String?, gameUrl: String, list: List<GameFeatureData>?) -> Unit
) {
    /* Extra space at the end and below the carousel */
    LazyRow(
        contentPadding = PaddingValues(end = 16.dp, bottom = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each game is added as a separate lazy item, so an empty list shows only the padding.
        games.forEach {
            item { with(CarouselItem(it, context, onGameClick)) { renderItem() } }
        }
    }
}
