/*
 * Provides the app's filled and outlined buttons with square corners, both sharing one private
 * text composable. That composable uppercases the label and pads it horizontally. Label color
 * follows the button colors passed in, falling back to the theme's primary color.
 */
package com.ixlalia.ui.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.compose.theme.DflTheme
import com.ixlalia.ui.compose.util.dflDefaultButtonColors

@Composable
fun DflFilledButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    colors: ButtonColors? = ButtonDefaults.buttonColors()
) {
    // A null colors argument switches the button to dflDefaultButtonColors. The text still
    // receives null, however, and falls back to primary.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(0.dp),
        colors = colors ?: dflDefaultButtonColors()
    ) {
        // The label receives the caller's colors rather than the resolved ones, so its color
        // matches the button's contentColor only when colors is non-null.
        ButtonText(
            buttonText = text,
            colors = colors
        )
    }
}

/**
 * Unlike the filled button, this variant has no 48 dp minimum height and no colors parameter.
 */
@Composable
fun DflOutlinedButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(0.dp),
    colors = dflDefaultButtonColors()
) {

    // Passing null makes the label use the theme primary color, not the contentColor of
    // dflDefaultButtonColors.
    ButtonText(
        buttonText = text,
        colors = null
    )

}

@Composable
private fun ButtonText(buttonText: String, colors: ButtonColors?) {

    // The 30 dp padding on both sides widens every button beyond its label text.
    Text(
        modifier = Modifier.padding(start = 30.dp, end = 30.dp),
        text = buttonText.uppercase(),
        color = colors?.contentColor ?: MaterialTheme.colorScheme.primary,
        style = DflTheme.typography.interaction,
        textAlign = TextAlign.Center
    )

}
