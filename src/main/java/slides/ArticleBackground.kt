/*
 * Loads the image at imageUrl through Coil and draws it scaled and cropped to fill the whole
 * available area, so it works as a full-bleed backdrop behind other content.
 */
package slides

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.debugPlaceholder

@Composable
fun renderArticleBackgroundImage(
  imageUrl: String,
  contentDescription: String,
) {
  // The same fallback drawable is passed through debugPlaceholder for the placeholder and is used
  // directly as the error image, so a failed load ends on that drawable.
  AsyncImage(
    modifier = Modifier.fillMaxSize(),
    model = ImageRequest.Builder(LocalContext.current)
      .data(imageUrl)
      .build(),
    contentDescription = contentDescription,
    placeholder = debugPlaceholder(R.drawable.img_bg_fallback),
    error = painterResource(id = R.drawable.img_bg_fallback),
    contentScale = ContentScale.Crop
  )
}
