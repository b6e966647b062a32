/*
 * Draws one carousel page as a box whose content is aligned to the bottom start. A cropped network
 * image fills the box, and on top of it lies a full-width band with a gradient that holds the
 * title. The caller's modifier sizes the page, and the image fills whatever size it gets.
 */
package com.ixlalia.home.articles.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** One page of the article/story carousel: the image over the full page, the title at the bottom. */
@Composable
fun ArticleSlide(
    imageUrl: String,
    imageDescription: String?,
    articleTitle: String?,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
        // Crop scales the image to cover the whole page, cutting off overflow rather than leaving
        // empty bars.
        AsyncImage(
            model = imageUrl,
            contentDescription = imageDescription,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The gradient runs top to bottom within this band only, from clear to 70% black, so the
        // white title stays readable over light images; the bottom padding keeps the title 64 dp
        // above the page's lower edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                .padding(start = 24.dp, end = 24.dp, top = 48.dp, bottom = 64.dp),
        ) {
            // A null title shows as empty text, and long titles stop after three lines with an
            // ellipsis.
            Text(
                text = articleTitle.orEmpty(),
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
