/*
 * Builds one article slide of a story as a StorySlide by handing renderArticleSlide separate
 * composables for the background, the call-to-action button, the share button and the text
 * content. The background and content composables are chosen by the type of the slide's background
 * and content data. The call-to-action button is composed only when the slide has target data. A
 * tap on it first sends events to StoriesViewModel and then calls the caller's click handler.
 */
package app.stories

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.ixlalia.data.stories.model.feature.ArticleContentData
import com.ixlalia.data.stories.model.feature.BackgroundData
import com.ixlalia.data.stories.model.feature.SlideData
import com.ixlalia.data.stories.model.feature.SlideTargetData
import com.ixlalia.stories.analytics.StoryMediaType
import slides.CtaButton
import slides.HeadlineAndTextContent
import slides.QuoteContent
import slides.renderArticleBackgroundImage
import slides.renderArticleSlide
import stories.lib.CtaAction
import stories.lib.PauseSlide
import stories.lib.StorySlide

/** An article slide: background image, headline/text or quote, share button and the call-to-action of its target. */
class ArticleSlideContent(
    private val slide: SlideData.ArticleSlideData,
    private val onCtaButtonClick: (SlideTargetData, String, String, String, String) -> Unit,
    private val viewModel: StoriesViewModel,
    private val launcher: ManagedActivityResultLauncher<Intent, *>,
) : StorySlide {

    @Composable
    override fun UIComponent(topPadding: Dp) {
        // The top padding from the story host becomes the article's content padding; everything
        // else comes from the slide data captured in the constructor.
        renderArticleSlide(
            contentPadding = topPadding,
            backgroundComposable = {
                when (val background = slide.backgroundData) {
                    is BackgroundData.ImageBackgroundData ->
                        renderArticleBackgroundImage(background.imageUrl, background.altText)
                }
            },
            ctaButtonComposable = {
                slide.slideTargetData?.let { target ->
                    CtaButton(target.text) {
                        // The view model gets CtaAction and then PauseSlide(0) before
                        // onCtaButtonClick runs, so its state already reflects the tap when the
                        // caller handles the target.
                        viewModel.onEvent(CtaAction)
                        viewModel.onEvent(PauseSlide(0))
                        // Argument order matters to the caller: target, slide id, content text,
                        // media type value, then the fixed trigger source.
                        onCtaButtonClick(target, slide.id, slide.content.text, StoryMediaType.STORY_MEDIA_TYPE.value, TRIGGER_SOURCE)
                    }
                }
            },
            shareButtonComposable = { ArticleShareButton(slide, launcher, viewModel).renderShareButton() },
            contentComposable = {
                when (val content = slide.content) {
                    is ArticleContentData.HeadlineAndTextContentData -> HeadlineAndTextContent(content.headline, content.text)
                    is ArticleContentData.QuoteContentData -> QuoteContent(content.author, content.text)
                }
            },
        )
    }

    private companion object {
        /**
         * The same trigger source is reported for every call-to-action tap on an article slide.
         */
        const val TRIGGER_SOURCE = "Stories"
    }
}
