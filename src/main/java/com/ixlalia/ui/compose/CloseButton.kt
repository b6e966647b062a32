/*
 * Draws a close control as two crossing lines inside a Material icon button, labelled for
 * accessibility with a localised close string.
 */
package com.ixlalia.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.theme.DflTheme

// A "close" button drawn as an X in [color] (the theme's icon colour unless given).
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    color: Color = DflTheme.colors.primaryIcon,
    onClick: () -> Unit
) {
    // Read here rather than inside the semantics block, because stringResource is a composable
    // call and that block is not composable.
    val description = stringResource(id = R.string.ub_button_close_default)
    IconButton(
        onClick = onClick,
        modifier = modifier.semantics { contentDescription = description }
    ) {
        // The X fills a 16dp canvas from corner to corner; the surrounding IconButton supplies the
        // click area.
        Canvas(modifier = Modifier.size(16.dp)) {
            val stroke = 2.dp.toPx()
            // The first stroke runs from top-left to bottom-right and the second from top-right to
            // bottom-left. Round caps extend each end by half the 2dp stroke.
            drawLine(color, Offset.Zero, Offset(size.width, size.height), stroke, StrokeCap.Round)
            drawLine(color, Offset(size.width, 0f), Offset(0f, size.height), stroke, StrokeCap.Round)
        }
    }
}
