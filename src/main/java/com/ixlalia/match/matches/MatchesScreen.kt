/*
 * Renders the match list screen and all the small views that make up one match row. MatchesScreen
 * picks a loading, error or list view from the current view state. The list groups matches by
 * matchday label and, on first show, scrolls to the first match dated today or later, using
 * getIndexOfFirstVisibleMatch. Each match row shows a notification bell, the club logos and score
 * tiles chosen by match state. Bell taps pass through notification-permission handling before a
 * subscribe or denial event goes up through onMatchEvent. Nothing is stored here apart from state
 * that Compose remembers.
 */
package com.ixlalia.match.matches

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.toColorInt
import com.ixlalia.TrackingEvent
import com.ixlalia.match.matches.MatchData.SimpleMatchState
import com.ixlalia.model.club.Club
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.ClubLogoView
import com.ixlalia.ui.compose.DflCard
import com.ixlalia.ui.compose.ErrorScreen
import com.ixlalia.ui.compose.LoadingView
import com.ixlalia.ui.compose.theme.DflFont
import com.ixlalia.ui.compose.theme.DflTheme
import com.ixlalia.ui.compose.util.thenIf
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Locale

@Composable
fun MatchesScreen(
    matchesState: State<MatchesViewState>,
    onMatchEvent: (MatchEvent) -> Unit,
    onTrackingEvent: (TrackingEvent) -> Unit
) {
    // Reading value inside composition makes the screen recompose whenever the view state changes;
    // the when below is exhaustive over the three states.
    val currentState = matchesState.value
    when (currentState) {
        MatchesViewState.Loading -> {
            LoadingView()
        }
        is MatchesViewState.Error -> {
            ErrorScreen(
                currentState.errorMessage.title,
                currentState.errorMessage.text
            )
        }
        is MatchesViewState.PresentMatches -> {
            MatchesContentView(
                matches = currentState.matches, onMatchEvent = onMatchEvent, onTrackingEvent
            )
        }
    }
}

@Composable
internal fun MatchesContentView(
    matches: List<MatchData>,
    onMatchEvent: (MatchEvent) -> Unit,
    onTrackingEvent: (TrackingEvent) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {

        // A Unit key runs the screen-view tracking once when this view enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            onTrackingEvent(TrackingEvent.ScreenViewTrack)
        }
        // groupBy keeps groups in the order their labels first appear in matches, which is the
        // order the list shows them and the order the index calculation assumes.
        val groupedMatches = matches.groupBy { it.matchDayLabel }
        // Only dates are compared later, so the time of day in currentTime does not affect which
        // match is chosen.
        val currentTime = LocalDateTime.now()
        val indexOfFirstVisibleMatch = getIndexOfFirstVisibleMatch(groupedMatches.values.toList(), currentTime)
        // The initial index is only used when the list state is first created; later
        // recompositions with a new time or new matches do not move the scroll position.
        val listState = rememberLazyListState(indexOfFirstVisibleMatch)

        // Item keys come from both labels and match ids, and Compose requires every key in one
        // list to be unique.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            groupedMatches.forEach { (label: String, matches: List<MatchData>) ->
                val firstVisibleMatchIndex = groupedMatches.keys.indexOf(label)
                item(key = label) {
                    LabelItemContent(
                        firstVisibleMatchIndex,
                        label,
                    )(this)
                }
                // Each group adds one label item followed by its matches, so a group of n matches
                // takes n + 1 list positions; getIndexOfFirstVisibleMatch counts the same way.
                matches.forEach { matchData: MatchData ->
                    item(key = matchData.matchId) {
                        MatchItemContent(
                            matchData,
                            onMatchEvent
                        )(this)
                    }
                }
            }
        }
    }
}

/**
 * Returns the flat list position (labels included) of the first match dated today or later. If the
 * first upcoming match opens its group, the result lands on that group's label instead. Example:
 * groups [[past, past], [past, future]] lay out as label 0, match 1, match 2, label 3, match 4,
 * match 5. The first group has no hit, so it adds 2 + 1 = 3. In the second group the hit is at
 * index 1, which gives 1 + 1 = 2, for a total of 5.
 */
@VisibleForTesting
fun getIndexOfFirstVisibleMatch(groups: List<List<MatchData>>, now: LocalDateTime): Int {
    // Ends the recursion; an empty remainder adds nothing to the offset built up by earlier
    // groups.
    if (groups.isEmpty()) {
        return 0
    }
    // Matches are tested in list order, so the first one that isNotBeforeDate accepts wins, even
    // if a later one is dated earlier.
    var index = groups.first().indexOfFirst { isNotBeforeDate(it.matchDateTime, now) }

    return if (index != -1) {
        // the first group's label stays visible when its first match is still upcoming
        if (index != 0) index + 1 else 0
    } else {
        // group size + 1 because is not being added any visible item because they are already passed, so we need to add group size + plus the label size,
        // otherwise if you add, for example, 2 groups when the first one is already in the past date we will scroll one item less
        // because the label for group would be ignored and it will consider only the 2nd group items + its label, so it would scroll in the way of having
        // displayed only the first group fully which is already in the past but it is seen anyway
        groups.first().size + 1 + getIndexOfFirstVisibleMatch(
            groups.subList(1, groups.size),
            now
        )
    }
}

/**
 * Compares calendar dates only, so a match that kicked off earlier today still counts as not
 * before. A null kickoff makes the elvis yield false, so the function returns true and the match
 * counts as upcoming. The kickoff date is taken in the match's own zone, while the current date
 * comes from the device clock.
 */
private fun isNotBeforeDate(matchKickoffTime: ZonedDateTime?, currentTime: LocalDateTime): Boolean {
    return !(matchKickoffTime?.toLocalDate()?.isBefore(currentTime.toLocalDate()) ?: false)
}

@Composable
private fun Match(matchData: MatchData) {
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ClubLogoView(
            matchData.homeClub.logoUrl,
            contentDescription = matchData.homeClub.nameFull
        )
        // A padding-only spacer just adds a 24dp gap between the home logo and its score tile.
        Spacer(modifier = Modifier.padding(start = 24.dp))
        // The home and away tiles sit side by side with no gap; each one takes its colors and
        // score from its own club.
        ScoreView(
            matchData.state,
            matchData.homeClub,
            matchData.scoreHome
        )
        ScoreView(
            matchData.state,
            matchData.awayClub,
            matchData.scoreAway
        )
        Spacer(modifier = Modifier.padding(start = 24.dp))
        ClubLogoView(
            matchData.awayClub.logoUrl,
            contentDescription = matchData.awayClub.nameFull
        )
    }
}

@Composable
internal fun ScoreView(
    state: MatchData.SimpleMatchState,
    club: Club,
    score: Int?
) {
   // LIVE shows the score on the club's colors, PRE_MATCH shows only the club code, and ENDED
   // shows the code and score on the neutral background.
   when (state) {
        SimpleMatchState.LIVE -> {
            LiveMatchScoreView(club, score)
        }
        SimpleMatchState.PRE_MATCH -> {
            PreMatchScoreView(club.threeLetterCode)
        }
        SimpleMatchState.ENDED -> {
            FinishedMatchScoreView(club.threeLetterCode, score)
        }
    }
}

@Composable
private fun MatchScoreThreeLetterCodeView(threeLetterCode: String, textColor: Color) {
    Text(
        threeLetterCode,
        modifier = Modifier.padding(top = 4.dp),
        color = textColor,
        style = DflTheme.typography.subtitle2
    )
}

@Composable
private fun PreMatchScoreView(threeLetterCode: String) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = getScoreViewModifier(Modifier)
    ) {
        Text(
            text = threeLetterCode,
            color = DflTheme.colors.headlineText,
            style = DflTheme.typography.subtitle2
        )
    }
}

@Composable
private fun FinishedMatchScoreView(threeLetterCode: String, score: Int?) {
    Column(
        modifier = getScoreViewModifier(Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MatchScoreThreeLetterCodeView(
            threeLetterCode,
            textColor = DflTheme.colors.headlineText
        )

        // A null score shows as "-" rather than an empty tile.
        Text(text = score?.toString() ?: "-", color = DflTheme.colors.headlineText, style = scoreTextStyle)
    }
}

@Composable
private fun LiveMatchScoreView(club: Club, score: Int?) {
    // toColorInt throws on a string it cannot parse, so the club color strings must be valid color
    // strings.
    val textColor = Color(club.textColor.toColorInt())
    // The gradient is added after getScoreViewModifier's padded neutral background, so it paints
    // over it in the same padded area.
    Column(
        modifier = getScoreViewModifier(Modifier)
            .background(
                createGradientBrush(
                    club.gradientStartColor,
                    club.gradientEndColor
                )
            )
            .thenIf(
                club.isWhiteClubColor(),
                Modifier.border(1.dp, color = Color.Black)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MatchScoreThreeLetterCodeView(
            club.threeLetterCode,
            textColor = textColor
        )

        Text(text = score?.toString() ?: "-", color = textColor, style = scoreTextStyle)
    }
}

@Composable
internal fun LiveBadgeView() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.matches_live_badge_label),
            color = DflTheme.colors.highlightButton,
            style = DflTheme.typography.body3Highlight
        )
    }
}

/**
 * Padding comes before background, so the fill is inset by 1dp on each side and 2dp top and bottom
 * inside the fixed 44dp width. fillMaxHeight relies on the row's intrinsic height in MatchRow.
 */
@Composable
private fun getScoreViewModifier(modifier: Modifier): Modifier =
    modifier.then(
        Modifier
            .width(44.dp)
            .fillMaxHeight()
            .padding(horizontal = 1.dp, vertical = 2.dp)
            .background(color = DflTheme.colors.sixthDivider)
    )

/**
 * Compares packed ARGB ints, so only an opaque white start color matches; the end color is
 * ignored.
 */
fun Club.isWhiteClubColor() = gradientStartColor.toColorInt() == Color.White.toArgb()

private fun createGradientBrush(startGradientColor: String, endGradientColor: String): Brush {
    return Brush.verticalGradient(
        listOf(
            Color(startGradientColor.toColorInt()),
            Color(endGradientColor.toColorInt())
        )
    )
}

/**
 * Shows the bell, or an empty space of the same 40dp size when the subscription is HIDDEN, so the
 * match stays in place either way.
 */
@Composable
private fun MatchSubscriptionView(
    matchData: MatchData,
    onMatchEvent: (MatchEvent) -> Unit
) {
    // Both callbacks are built on every composition, even when the bell is hidden, so the
    // permission state stays remembered across state changes.
    val onPermissionGranted = getOnPermissionGranted(onMatchEvent, matchData)
    val pushPermissionState = getPushPermissionState(onPermissionGranted, onMatchEvent)

    val context = LocalContext.current
    val contentSize = 40.dp
    val localModifier = Modifier.height(contentSize).width(contentSize)
    if (matchData.subscriptionState != MatchData.SubscriptionState.HIDDEN) {
        // A null permission state means no runtime permission is needed, so it counts as granted.
        // The bell then looks active only when the user is subscribed and, where a permission
        // applies, it has been granted.
        val notificationsActive = matchData.subscriptionState == MatchData.SubscriptionState.SUBSCRIBED &&
                (pushPermissionState?.status?.isGranted ?: true)
        // When the active flag flips, the old and new icons cross-fade over 250ms; the content
        // lambda receives the target value rather than reading notificationsActive.
        AnimatedContent(
            targetState = notificationsActive,
            transitionSpec = {
                transition(
                    fadeIn(animationSpec = keyframes { durationMillis = 250 }),
                    fadeOut(animationSpec = keyframes { durationMillis = 250 })
                )
            },
            label = "Animated subscription Icon"
        ) { isMatchSubscribed ->
            val tintColor: Color = if (isMatchSubscribed)
                DflTheme.colors.primaryIcon
            else
                DflTheme.colors.tertiaryIcon

            val interactionSource = remember { MutableInteractionSource() }
            // Despite its name, this is the bell's whole click handler. Below Android 13 with
            // notifications switched off, it reports denial. Otherwise, if a permission applies,
            // it requests it and the result reaches getPushPermissionState's callback. With no
            // permission needed, it toggles the subscription directly.
            val onPermissionDenied = {
                if (areNotificationsDisabled(context)) {
                    onMatchEvent.invoke(MatchEvent.PushPermissionDenied)
                } else if (pushPermissionState != null) {
                    pushPermissionState.launchPermissionRequest()
                } else {
                    onPermissionGranted.invoke()
                }
            }

            // The unbounded ripple spreads past the 40dp box. This clickable takes the tap, so a
            // bell tap does not also open the match through MatchRow's clickable.
            Image(
                modifier = localModifier.clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    onClick = onPermissionDenied,
                ),
                painter = painterResource(getNotificationIconRes(isMatchSubscribed)),
                contentDescription = getNotificationIconContentDescription(isMatchSubscribed),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(tintColor)
            )
        }
    } else {
        Spacer(modifier = localModifier)
    }
}

@Composable
private fun getOnPermissionGranted(
    onMatchEvent: (MatchEvent) -> Unit,
    matchData: MatchData
): () -> Unit {
    // The lambda captures the matchData of this composition. Tapping while UNSUBSCRIBED asks to
    // subscribe; any other state sends subscribe = false.
    return {
        onMatchEvent.invoke(
            MatchEvent.SubscriptionNotificationTapped(
                subscribe = matchData.subscriptionState == MatchData.SubscriptionState.UNSUBSCRIBED, matchData
            )
        )
    }
}

@Composable
private fun getPushPermissionState(
    onPermissionGranted: () -> Unit,
    onMatchEvent: (MatchEvent) -> Unit
): PermissionState? {
    // Returns null when no runtime permission is needed; callers treat null as granted and skip
    // the request.
    return if (PermissionsHelper.isPushPermissionRequired()) {
        pushNotificationPermissionState(
            onResult = { granted ->
                if (granted) {
                    onPermissionGranted()
                } else {
                    onMatchEvent.invoke(MatchEvent.PushPermissionDenied)
                }
            }
        )
    } else {
        null
    }
}

/**
 * Combines the enter and exit animations so the new content enters while the old one leaves.
 */
fun transition(enterTransition: EnterTransition, exitTransition: ExitTransition): ContentTransform {
    return enterTransition togetherWith exitTransition
}

@Composable
private fun pushNotificationPermissionState(onResult: (Boolean) -> Unit): PermissionState {
    // In inspection mode a fixed granted state with a no-op request is returned, so the bell
    // renders as active without any permission machinery.
    return if (LocalInspectionMode.current) {
        object : PermissionState {
            override val status = PermissionStatus.Granted
            override val permission = ""

            override fun launchPermissionRequest() = Unit
        }
    } else {
        // Uses the platform's notification runtime permission name; the result goes to onResult.
        rememberPermissionState(
            permission = "android.permission.POST_NOTIFICATIONS",
            onPermissionResult = onResult
        )
    }
}

/**
 * Returns true only below Android 13 when the app's notifications are off. On 13 and above it
 * always returns false, so the click handler requests the permission instead.
 */
private fun areNotificationsDisabled(context: Context): Boolean {
    val notificationManager = NotificationManagerCompat.from(context)
    return !notificationManager.areNotificationsEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
}

@Composable
private fun getNotificationIconContentDescription(isMatchSubscribed: Boolean): String {
    return if (isMatchSubscribed) {
        stringResource(R.string.matches_notification_active_icon_content_description)
    } else {
        stringResource(R.string.matches_notification_inactive_icon_content_description)
    }
}

private fun getNotificationIconRes(isMatchSubscribed: Boolean): Int {
    return if (isMatchSubscribed) {
        R.drawable.ic_attr_color_notification_ringing_centered
    } else {
        R.drawable.ic_attr_color_notification_off_centered
    }
}

/**
 * The line height sits slightly below the font size to keep the two-line score tile compact within
 * its row height.
 */
private val scoreTextStyle = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = DflFont,
    letterSpacing = 0.5.sp,
    textAlign = TextAlign.Center,
    lineHeight = 30.sp
)

@Composable
internal fun MatchDate(
    kickOffWeekDay: String?,
    kickOffDate: String?,
    kickOffTime: String,
    state: SimpleMatchState
) {
    // SpaceBetween together with the weighted spacer pushes the kickoff time or live badge to the
    // row's end.
    Row(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // Weekday and date are each left out when null, and the rest of the row keeps its layout.
        kickOffWeekDay?.let {
            Text(
                text = kickOffWeekDay,
                modifier = Modifier.padding(top = 24.dp, end = 8.dp),
                color = DflTheme.colors.secondaryText,
                style = DflTheme.typography.body3Highlight
            )
        }
        kickOffDate?.let {
            Text(
                text = kickOffDate,
                color = DflTheme.colors.secondaryText,
                style = DflTheme.typography.body3
            )
        }
        Spacer(modifier = Modifier.weight(1f))

        // A live match shows the badge in place of the kickoff time, and an ended match shows its
        // time at 30% opacity.
        when (state) {
            SimpleMatchState.LIVE -> {
                LiveBadgeView()
            }
            SimpleMatchState.PRE_MATCH, SimpleMatchState.ENDED -> {
                Text(
                    text = kickOffTime,
                    color = DflTheme.colors.secondaryText.copy(
                        alpha = if (state == SimpleMatchState.ENDED) {
                            0.3f
                        } else {
                            1.0f
                        }
                    ),
                    style = DflTheme.typography.body3Highlight
                )
            }
        }
    }
}

@Composable
internal fun MatchDayTitleView(modifier: Modifier = Modifier, text: String) =
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = DflTheme.colors.headlineText,
            style = DflTheme.typography.subtitle1
        )
    }

@Composable
internal fun MatchRow(
    matchData: MatchData,
    onMatchEvent: (MatchEvent) -> Unit
) = DflCard {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .height(IntrinsicSize.Min)
            .clickable {
                onMatchEvent(MatchEvent.MatchTapped(matchData.matchdayId, matchData.matchId))
            }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MatchSubscriptionView(matchData, onMatchEvent)
        Match(matchData)
        // This 40dp spacer matches the bell's 40dp width, so SpaceBetween keeps the match group
        // centered.
        Spacer(modifier = Modifier.width(40.dp))
    }
}

@Composable
internal fun MatchView(
    matchData: MatchData,
    onMatchEvent: (MatchEvent) -> Unit
) {
    // The date row sits above the card, outside it, so it is not part of the card's tap area.
    Column {
        MatchDate(
            matchData.kickOffWeekDay,
            matchData.kickOffDate,
            matchData.kickOffTime,
            matchData.state
        )
        MatchRow(matchData, onMatchEvent)
    }
}
