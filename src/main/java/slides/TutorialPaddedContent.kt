/*
 * Holds a continue callback and, when invoked with PaddingValues, renders TutorialSlide filling
 * the available size and inset by exactly that padding.
 */
package slides

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TutorialPaddedContent(private val onContinue: () -> Unit) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        TutorialSlide(onContinue = onContinue, modifier = Modifier.fillMaxSize().padding(paddingValues = paddingValues))
    }
}
