/*
 * Draws the centered no-stats placeholder, an icon above a title and a description, stacked in one
 * column with fixed padding.
 */
package com.ixlalia.stats.viewcomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.theme.DflTheme

internal object StatsScreenLambda {

    // Placeholder shown when no stats are available
    @Composable
    fun renderContent() {
        // Padding of 48 dp on each side narrows the area the centered text wraps within, and the
        // 120 dp top padding moves the top-arranged group down.
        Column(
            modifier = Modifier.padding(
                start = 48.dp,
                top = 120.dp,
                end = 48.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The icon is drawn at a fixed 48 by 48 dp, whatever the drawable's own size.
            Image(
                painter = painterResource(id = R.drawable.ic_attr_color_stats_unavailable),
                contentDescription = "",
                modifier = Modifier.size(width = 48.dp, height = 48.dp),
            )
            // The title sits 24 dp below the icon and uses the theme's headline color and h3
            // style.
            Text(
                text = stringResource(id = R.string.stats_nostats_title),
                modifier = Modifier.padding(top = 24.dp),
                color = DflTheme.colors.headlineText,
                textAlign = TextAlign.Center,
                style = DflTheme.typography.h3
            )
            // The description sits 4 dp below the title, in the primary text color and body2
            // style.
            Text(
                text = stringResource(id = R.string.stats_nostats_description),
                modifier = Modifier.padding(top = 4.dp),
                color = DflTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = DflTheme.typography.body2
            )
        }
    }
}
