package com.ixlalia.ui.view.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.ixlalia.ui.R

fun @receiver:ColorInt Int.isThemeDependent(context: Context) =
  this == context.theme
    .attrToColor(R.attr.outlineDeterminingColor)

/**
 * Converts a color int to a drawable.
 *
 * @param context required to resolve the outline theme attributes
 */
fun @receiver:ColorInt Int.toBackgroundDrawable(
  context: Context,
  onlyOutlineForColor: Int? = null,
): Drawable {
  // Only a receiver equal to the theme's outline-determining color becomes an outlined rectangle;
  // any other color gives a plain ColorDrawable.
  val outlineIndicatingColor = context.theme.attrToColor(R.attr.outlineDeterminingColor)
  val outlineColor = context.theme.attrToColor(R.attr.clubColorOutline)
  return if (this == outlineIndicatingColor) { // special treatment -> drawable with outline
    GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(outlineIndicatingColor)
      // When onlyOutlineForColor is given, the stroke is drawn only if it equals this color;
      // otherwise the rectangle is filled with no outline.
      if ((onlyOutlineForColor != null && this@toBackgroundDrawable == onlyOutlineForColor)) {
        // draw on gradient drawable
        setStroke(context.convertDpToPixel(1f).toInt(), outlineColor)
      } else if (onlyOutlineForColor == null) {
        setStroke(context.convertDpToPixel(1f).toInt(), outlineColor)
      }
    }
  } else {
    ColorDrawable(this)
  }
}

/**
 * Converts a color int to a drawable.
 *
 * @param context required to resolve the outline theme attribute
 */
fun @receiver:ColorInt Int.toDrawable(
  context: Context,
  outlineIndicatingColor: Int? = null,
): Drawable {
  val outlineColor = context.theme.attrToColor(R.attr.clubColorOutline)
  // Without outlineIndicatingColor this always returns a ColorDrawable.
  return if (outlineIndicatingColor != null && this == outlineIndicatingColor) {
    // special treatment -> drawable with outline
    GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(this@toDrawable)
      // The 1 dp stroke is truncated to whole pixels.
      setStroke(context.convertDpToPixel(1f).toInt(), outlineColor)
    }
  } else {
    ColorDrawable(this)
  }
}
