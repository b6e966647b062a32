package app.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import slides.ErrorSlide
import stories.lib.StorySlide

/** The slide of the error story (the story asked for was not loaded); its button goes on to the next story. */
class ErrorSlideContent(private val onNextStoryClick: () -> Unit) : StorySlide {

    @Composable
    override fun UIComponent(topPadding: Dp) {
        ErrorSlide(modifier = Modifier.fillMaxSize(), onCtaPress = onNextStoryClick)
    }
}
