/*
 * Draws the platform share icon in white inside an icon button that calls onShare when clicked,
 * and labels it "Share" for accessibility services.
 */
package slides

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixlalia.ui.compose.theme.DflColor

/** The share button of an article slide. */
@Composable
fun ShareButton(onShare: () -> Unit) {
    IconButton(onClick = onShare) {
        Icon(painterResource(android.R.drawable.ic_menu_share), contentDescription = "Share", tint = DflColor.white)
    }
}
