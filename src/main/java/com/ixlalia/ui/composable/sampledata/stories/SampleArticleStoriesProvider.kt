/*
 * Feeds Android Studio previews with one fixed list of five identical story items. The companion
 * functions build each item from nested image data: every story gets a primary and a secondary
 * image. The story data is constant text, so previews render the same every time.
 */
package com.ixlalia.ui.composable.sampledata.stories

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixlalia.model.story.StoryCarouselContent
import com.ixlalia.model.story.StoryDataItem
import com.ixlalia.model.story.StoryImageDataItem
import com.ixlalia.model.story.StoryImagesDataItem

/**
 * Used for preview in Android Studio
 * DON'T ERASE
 */
class SampleArticleStoriesProvider : PreviewParameterProvider<List<StoryDataItem>> {

    /**
     * The factories sit in the companion so the property initializer below can call them before
     * the instance is otherwise set up.
     */
    companion object {

        /**
         * Each call builds new image objects through createImagesItem, so the five stories share
         * no instances.
         */
        private fun createStoryItem(): StoryDataItem =
            StoryDataItem(
                images = createImagesItem(),
                content = StoryCarouselContent.Story(
                    id = "abcdefg"
                ),
                headLine = "Jonas Feldberg Blanditiis sunt vitae nemo.",
                positionInCarousel = "24336"
            )

        private fun createImageItem() =
            StoryImageDataItem(
                url = "https://assets.sample-media.example/tachyon/sites/2/2023/03/2223_MD23_BVBRBL_AS_132-app.jpg?crop=297px%2C0px%2C486px%2C864px",
                title = "People, Person, Crowd"
            )

        /**
         * The same address as the primary image, but without the crop parameters.
         */
        private fun createSecondaryImageItem() =
            StoryImageDataItem(
                url = "https://assets.sample-media.example/tachyon/sites/2/2023/03/2223_MD23_BVBRBL_AS_132-app.jpg?",
                title = "People, Person, Crowd"
            )

        private fun createImagesItem() =
            StoryImagesDataItem(
                image16x9 = createImageItem(),
                image2x3 = createSecondaryImageItem()
            )

    }

    /**
     * The sequence has a single element, so a preview using this provider is rendered once with a
     * list of five stories.
     */
    private val sequence: Sequence<List<StoryDataItem>> =
        sequenceOf(
            List(size = 5) {
                createStoryItem()
            }
        )

    /**
     * The same sequence instance is returned on every read.
     */
    override val values: Sequence<List<StoryDataItem>>
        get() = sequence

}
