/*
 * Shows a share button for an article slide only when the slide has a share URL. Tapping it sends
 * that URL as plain text through the system chooser, using the launcher the caller supplies. Right
 * after the launch it pauses the story through the view model.
 */
package app.stories

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import com.ixlalia.data.stories.model.feature.SlideData
import slides.ShareButton
import stories.lib.PauseSlide

class ArticleShareButton(
    private val articleData: SlideData.ArticleSlideData,
    private val shareLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val viewModel: StoriesViewModel
) {
    @Composable
    fun renderShareButton() {
        // A null shareURL means nothing is composed here, not even a disabled button.
        articleData.shareURL?.let { shareURL ->
            ShareButton(
                onShare = {
                    shareArticleLink(
                        shareURL,
                        shareLauncher,
                        viewModel
                    )
                }
            )
        }
    }

    companion object {
        private fun shareArticleLink(
            link: String,
            launchShare: ManagedActivityResultLauncher<Intent, *>,
            viewModel: StoriesViewModel
        ) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, link)
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            launchShare.launch(shareIntent)
            // The pause event is sent after the chooser launch, from the same click.
            viewModel.onSlideEvent(PauseSlide(0))
        }
    }
}
