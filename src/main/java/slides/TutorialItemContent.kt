package slides

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Row content for each tutorial step in the tutorial list
internal val TutorialItemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
  val tutorialStep = TutorialSteps[index]
  TutorialSlideRow(
    headerText = stringResource(id = tutorialStep.headerText),
    descriptionText = stringResource(id = tutorialStep.descriptionText),
    icon = tutorialStep.icon,
    iconPosition = tutorialStep.iconPosition,
    withDivider = index != TutorialSteps.lastIndex
  )
}
