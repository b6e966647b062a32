/*
 * Builds the whole view tree in code on each call, with no layout resources, for the vendor,
 * illustration and SDK lists.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/** A scrolling column with a title and one focusable row per text: the TV list screens' view. */
internal object TvListSheet {

    fun build(context: Context, title: String?, rows: List<String>, textColor: String?, background: String?): View {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A null or empty textColor leaves the TextViews' default colour; a non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        val color = textColor?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
        // A null or empty title adds no title row.
        if (!title.isNullOrEmpty()) {
            column.addView(TextView(context).apply {
                text = title
                color?.let { setTextColor(it) }
            })
        }
        rows.forEach { row ->
            column.addView(TextView(context).apply {
                text = row
                // Rows are focusable so the remote can move through them and the ScrollView
                // follows the focused row.
                isFocusable = true
                color?.let { setTextColor(it) }
            })
        }
        // The column is the ScrollView's single child.
        return ScrollView(context).apply {
            background?.takeIf { it.isNotEmpty() }?.let { setBackgroundColor(Color.parseColor(it)) }
            addView(column)
        }
    }
}
