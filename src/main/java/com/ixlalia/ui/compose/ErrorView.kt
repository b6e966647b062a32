/*
 * Shows a full-screen error layout with an illustration, a title, a centered message and an
 * optional retry button. Both public screens go through one private view. The plain screen passes
 * no handler, so no button appears, while the retry screen forwards its callback to the button's
 * click.
 */
package com.ixlalia.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.theme.DflTheme

/**
 * Set on the root column so UI tests can find either error screen by this tag.
 */
const val ERROR_VIEW_TEST_TAG = "error_view"

@Composable
fun ErrorScreen(title: String, text: String) {
    // Leaves the retry handler at its null default, so no button is drawn.
    ErrorView(title = title, text = text)
}

@Composable
fun RetryErrorScreen(
    title: String,
    text: String,
    onRetryButtonClick: () -> Unit
) {
    // Passes a non-null handler, so the retry button is always shown.
    ErrorView(
        title = title,
        text = text,
        onRetryButtonClick = onRetryButtonClick
    )
}

// The retry button is only shown when a click handler is given.
@Composable
private fun ErrorView(
    title: String,
    text: String,
    onRetryButtonClick: (() -> Unit)? = null
) {
    // Surface draws the themed background and sets the default content color behind the column.
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag(ERROR_VIEW_TEST_TAG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Padding comes after the fixed 328 by 200 dp size, so the drawable fits within the
            // inner 296 by 152 dp area. Inside scales it down when it is larger and never enlarges
            // it.
            Image(
                painter = painterResource(id = R.drawable.ic_df_errorl_flat_ball),
                contentDescription = stringResource(R.string.error_icon_contentDescription),
                modifier = Modifier
                    .width(328.dp)
                    .height(200.dp)
                    .padding(top = 40.dp, start = 16.dp, bottom = 8.dp, end = 16.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Inside
            )

            // The title sets no textAlign, so wrapped lines are start-aligned while the column
            // centers the block.
            Text(
                text = title,
                color = DflTheme.colors.primaryText,
                style = DflTheme.typography.body1,
                modifier = Modifier.padding(top = 24.dp, start = 24.dp, end = 24.dp)
            )

            // The message uses the theme's default text color, unlike the title's explicit primary
            // text color.
            Text(
                text = text,
                style = DflTheme.typography.body2,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp, start = 24.dp, end = 24.dp)
            )

            if (onRetryButtonClick != null) {
                // wrapContentWidth lets the button take its own preferred width, and the column
                // centers it horizontally.
                DflFilledButton(
                    text = stringResource(id = R.string.error_tryAgain),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 24.dp, start = 8.dp, end = 8.dp),
                    onClick = onRetryButtonClick
                )
            }
        }
    }
}
