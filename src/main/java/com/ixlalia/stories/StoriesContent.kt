package com.ixlalia.stories

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.stories.StoriesComposable
import com.ixlalia.R
import com.ixlalia.data.stories.model.feature.SlideTargetData
import com.ixlalia.ui.navigation.DeeplinkTarget

/**
 * The stories screen of [StoriesFragment]: the stories its arguments name (DeeplinkTarget.Stories), starting
 * at the active one; a slide's call-to-action goes to [onSlideTargetClick]; when the stories end the screen goes back.
 */
@Composable
fun StoriesContent(
    onSlideTargetClick: (SlideTargetData, String, String, String, String) -> Unit,
) {
    val fragment = LocalView.current.findFragment<StoriesFragment>()
    val arguments = DeeplinkTarget.Stories.getArguments(fragment.arguments)
    StoriesComposable(
        storyIds = arguments?.storyIds,
        startStoryId = arguments?.activeStoryId,
        onCtaButtonClick = onSlideTargetClick,
        // once: the finished state may be composed again before the screen is gone
        onFinished = { fragment.findNavController().run { if (currentDestination?.id == R.id.storiesFragment) popBackStack() } },
    )
}
