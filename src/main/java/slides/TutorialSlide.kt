/*
 * Describes the story tutorial as five fixed steps and lays it out on black. Each step is a title
 * and subtitle string resource with a system media icon on a given side. TutorialScreen wraps the
 * content in a Scaffold with a black top bar and gives onContinue to both the bar's back icon and
 * the body. TutorialSlide shows TutorialSlideContent in a black Column without a bar.
 * TutorialSlideRow draws one step as an icon, its text and an optional divider.
 */
package slides

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.theme.DflColor
import com.ixlalia.ui.compose.theme.DflTheme

/** Where a tutorial step's icon stands beside its text. */
enum class IconPosition { START, END }

/** The tutorial's steps: how to use the stories. */
val TutorialSteps: List<TutorialRowItem> = listOf(
    TutorialRowItem(R.string.storytutorial_step1_title, R.string.storytutorial_step1_subtitle, android.R.drawable.ic_media_next, IconPosition.END),
    TutorialRowItem(R.string.storytutorial_step2_title, R.string.storytutorial_step2_subtitle, android.R.drawable.ic_media_previous, IconPosition.START),
    TutorialRowItem(R.string.storytutorial_step3_title, R.string.storytutorial_step3_subtitle, android.R.drawable.ic_media_pause, IconPosition.END),
    TutorialRowItem(R.string.storytutorial_step4_title, R.string.storytutorial_step4_subtitle, android.R.drawable.ic_media_ff, IconPosition.START),
    TutorialRowItem(R.string.storytutorial_step5_title, R.string.storytutorial_step5_subtitle, android.R.drawable.ic_menu_close_clear_cancel, IconPosition.END),
)

/**
 * A getter that returns the TutorialSteps reference, so every read yields that same list.
 */
val TutorialSlides: List<TutorialRowItem> get() = TutorialSteps

/**
 * Object fields are created once, on first access, so every read returns the same lambda
 * instances.
 */
internal object TutorialSlideLambdas {
    /**
     * A white back arrow with no content description and no click handling of its own.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_attr_color_navigation_back), contentDescription = null, tint = DflColor.white)
    }
    /**
     * Takes an item index as its Int argument and runs inside a lazy list item scope.
     */
    val tutorialItem: @Composable LazyItemScope.(Int) -> Unit = TutorialItemContent
}

/** The tutorial, shown before the stories on their first open; [onContinue] (its button or back) goes on to the stories. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TutorialScreen(onContinue: () -> Unit) {
    // BackNavigationIcon(onContinue) is invoked with the Row as its receiver. The padding the
    // Scaffold passes to content goes unchanged to the lambda that
    // TutorialPaddedContent(onContinue) returns.
    Scaffold(
        containerColor = Color.Black,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.storytutorial_title), color = DflColor.white) },
                navigationIcon = { Row { BackNavigationIcon(onContinue).invoke(this) } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black),
            )
        },
        content = { TutorialPaddedContent(onContinue)(it) },
    )
}

@Composable
fun TutorialSlide(onContinue: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes before background, so any padding set there stays outside the
    // black area.
    Column(modifier = modifier.background(Color.Black)) {
        TutorialSlideContent(onContinue).invoke()
    }
}

@Composable
fun TutorialSlideRow(headerText: String, descriptionText: String, icon: Int, iconPosition: IconPosition, withDivider: Boolean) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Items are centred vertically and spaced 16dp apart, so the gap falls between the icon
        // and the text whichever side the icon is on.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            val iconView: @Composable () -> Unit = {
                Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp), tint = DflColor.white)
            }
            // Exactly one of this check and the one after the text matches: START gives icon then
            // text, END gives text then icon.
            if (iconPosition == IconPosition.START) iconView()
            // weight(1f) gives the text all the width left after the 40dp icon, so long text wraps
            // instead of squeezing the icon.
            Column(modifier = Modifier.weight(1f)) {
                Text(headerText, color = DflColor.white, style = DflTheme.typography.body1Highlight)
                Text(descriptionText, color = DflColor.white, style = DflTheme.typography.body3)
            }
            if (iconPosition == IconPosition.END) iconView()
        }
        // It sits outside the Row, so it spans the padded width beneath both the icon and the
        // text.
        if (withDivider) HorizontalDivider(modifier = Modifier.padding(top = 20.dp), color = DflColor.white.copy(alpha = 0.3f))
    }
}
