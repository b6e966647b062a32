/*
 * Compose pieces that draw white text on slides: a headline-over-body block and a quote block.
 * Both reuse ArticleHeadline and ArticleBody and pass in a theme text style, so the same two
 * composables act as title or body depending on the style given. QuoteContent adds a fixed-size
 * quote icon above its text.
 */
package slides

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.ixlalia.stories.R
import com.ixlalia.ui.compose.theme.DflColor
import com.ixlalia.ui.compose.theme.DflTheme

@Composable
fun HeadlineAndTextContent(headlineText: String, bodyText: String) {
    Column {
        // No spacing is set here; the body's own top padding separates it from the headline.
        ArticleHeadline(headlineText, DflTheme.typography.h4)

        ArticleBody(bodyText, DflTheme.typography.body2)
    }
}

@Composable
fun ArticleHeadline(s: String, style: TextStyle) {
    Text(
        text = s,
        color = DflColor.white,
        style = style
    )
}

@Composable
fun ArticleBody(s: String, style: TextStyle) {
    Text(
        text = s,
        modifier = Modifier.padding(top = 8.dp, end = 40.dp),
        color = DflColor.white,
        style = style
    )
}

@Composable
fun QuoteIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_quote),
        "",
        modifier = Modifier.size(62.dp),
        tint = DflColor.white
    )
}

@Composable
fun QuoteContent(author: String, quoteText: String) {
    // spacedBy puts 16 dp between icon, author and quote. The body's 8 dp top padding adds to
    // that, so the quote sits 24 dp below the author.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        QuoteIcon()

        ArticleHeadline(author, DflTheme.typography.body3)

        // The quote text gets h2Alternative, while the author line goes through ArticleHeadline
        // with body3.
        ArticleBody(quoteText, DflTheme.typography.h2Alternative)
    }
}
