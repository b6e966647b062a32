/*
 * Builds the tutorial body as a column: a scrolling list of TutorialSlides.size rows, each drawn
 * by TutorialSlideLambdas.tutorialItem, above a full-width red continue button that calls
 * onContinue. The list has weight 1f, so it takes whatever height the button leaves and scrolls
 * inside it, which keeps the button visible at the bottom.
 */
package slides

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.compose.DflFilledButton
import com.ixlalia.ui.compose.theme.DflColor

internal class TutorialSlideContent(private val onContinue: () -> Unit) {
    @Composable
    operator fun invoke() {
        Column {
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(40.dp),
                content = { items(TutorialSlides.size, itemContent = TutorialSlideLambdas.tutorialItem) }
            )

            DflFilledButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                onClick = { onContinue() },
                text = stringResource(id = com.ixlalia.ui.R.string.storytutorial_cta),
                colors = ButtonDefaults.buttonColors(
                    containerColor = DflColor.bundesligaRed,
                    contentColor = DflColor.white
                )
            )
        }
    }
}
