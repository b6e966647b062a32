/*
 * Renders an error screen on black: an icon, a title and a centered subtitle in the upper part,
 * then a filled red button at the bottom that calls onCtaPress. The caller's modifier comes first,
 * so its size and placement apply before the black background and the 24 dp padding. The text
 * comes from the shared UI module's string resources, while the image comes from this module's
 * drawables.
 */
package slides

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixlalia.stories.R
import com.ixlalia.ui.compose.DflFilledButton
import com.ixlalia.ui.compose.theme.DflColor
import com.ixlalia.ui.compose.theme.DflTheme

@Composable
fun ErrorSlide(modifier: Modifier = Modifier, onCtaPress: () -> Unit = {}) {
    val stringErrorMessage = stringResource(com.ixlalia.ui.R.string.stories_error_slide_title)
    val stringErrorSubtitle = stringResource(com.ixlalia.ui.R.string.stories_error_slide_subtitle)

    Column(
        modifier = modifier
            .background(Color.Black)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 0.4 and 0.6 weights split the free vertical space, so the icon and text sit above
        // center: with 600 dp left over, 240 dp goes above and 360 dp below.
        Spacer(Modifier.weight(0.4f))
        Image(
            painter = painterResource(
                id = R.drawable.ic_substitution
            ),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        Text(
            text = stringErrorMessage,
            modifier = Modifier.padding(bottom = 8.dp),
            style = DflTheme.typography.body1Highlight,
            color = DflColor.white
        )
        Text(
            text = stringErrorSubtitle,
            textAlign = TextAlign.Center,
            style = DflTheme.typography.body3,
            color = DflColor.white
        )
        Spacer(Modifier.weight(0.6f))


        // Because it follows the 0.6-weight spacer, the button sits at the bottom of the column.
        DflFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 48.dp),
            onClick = onCtaPress,
            text = stringResource(com.ixlalia.ui.R.string.stories_error_slide_cta_text),
            colors = ButtonDefaults.buttonColors(
                containerColor = DflColor.bundesligaRed,
                contentColor = DflColor.white
            )
        )
    }
}
