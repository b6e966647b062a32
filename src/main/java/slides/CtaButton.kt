/*
 * Draws a full-width outlined call-to-action button of fixed height that passes taps on to the
 * caller's callback.
 */
package slides

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.compose.DflOutlinedButton

const val BUTTON_HEIGHT_DP = 48

@Composable
internal fun CtaButton(buttonText: String, onClick: () -> Unit) {
    DflOutlinedButton(
        modifier = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)
            .fillMaxWidth()
            .height(BUTTON_HEIGHT_DP.dp),
        onClick = { onClick() },
        text = buttonText
    )
}
