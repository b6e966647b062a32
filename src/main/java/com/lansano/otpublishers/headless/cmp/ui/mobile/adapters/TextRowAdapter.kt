/*
 * Base adapter for lists that show one plain text per row. Subclasses supply the count and the
 * text for each position. This class builds a padded, full-width TextView for each row and, on
 * binding, applies the shared colour and typeface.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration

/** A list of text rows in [textColor] (the vendor-detail screens' purpose, disclosure and domain lists). */
internal abstract class TextRowAdapter(
    private val textColor: String?,
    private val configuration: OTConfiguration?
) : RecyclerView.Adapter<TextRowAdapter.RowHolder>() {

    /** The text of row [position]. */
    abstract fun rowText(position: Int): CharSequence

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 8dp is converted to pixels for the current density, and the vertical padding is half
            // of it, so 4dp above and below.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.text.text = rowText(position)
        // An empty or null colour is skipped and the view keeps its default, while a malformed one
        // makes parseColor throw.
        textColor?.takeIf { it.isNotEmpty() }?.let { holder.text.setTextColor(Color.parseColor(it)) }
        // Every row uses the typeface mapped to "default", when the configuration has one.
        configuration?.getOtTypeFaceMap("default")?.let { holder.text.typeface = it }
    }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
