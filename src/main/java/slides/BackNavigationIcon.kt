/*
 * Holds a back-click callback and, when invoked, draws an icon button that shows
 * TutorialSlideLambdas.backIcon and calls that callback when tapped.
 */
package slides

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackNavigationIcon(private val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        IconButton(
            onClick = { onBackClick() },
            content = TutorialSlideLambdas.backIcon
        )
    }
}
