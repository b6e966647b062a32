/*
 * Shows league table rows in a horizontal RecyclerView and highlights the row of a chosen
 * favourite club. Callers replace the whole list through tableCarouselItems and may set
 * favoriteClub at any time; both setters tell the adapter what to redraw. Each bind first paints
 * the row in neutral theme colours, then, if the row's club matches favoriteClub by
 * dflDatalibraryClubId, swaps in a club gradient and adjusts text colours. Row taps go back to the
 * HomeItemClickListener passed in the constructor.
 */
package com.ixlalia.home.table

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixlalia.databinding.ItemHomeTableRowBinding
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.model.TableRow
import com.ixlalia.model.club.Club
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.setClubLogoUrl
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.ui.view.util.isTablet

class TableCarouselAdapter(
    private val homeItemClickListener: HomeItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder, and replaced only through the
     * tableCarouselItems setter.
     */
    private var items: List<TableRow> = listOf()

    var favoriteClub: Club? = null
        set(value) {
            field = value
            if (value != null) {
                // Matches rows by dflDatalibraryClubId rather than by object equality; rebinding
                // that row lets styleRow apply the gradient. Setting null stores the value but
                // requests no redraw.
                val index = items.indexOfFirst { it.club.dflDatalibraryClubId == value.dflDatalibraryClubId }
                notifyItemChanged(index)
            }
        }

    var tableCarouselItems: List<TableRow>
        get() = items
        set(value) {
            items = value
            // The whole list is swapped at once, so every visible row is rebound rather than
            // diffed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TableCarouselItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TableCarouselItemViewHolder(
            ItemHomeTableRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class TableCarouselItemViewHolder(
        private val binding: ItemHomeTableRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tableCarouselItem: TableRow) {
            // Styling runs before the text is set and always resets colours first, so a recycled
            // view that last showed the favourite row does not keep its gradient or highlight.
            styleRow(binding, tableCarouselItem)
            binding.apply {
                tvClubRank.text = tableCarouselItem.rank.toString()
                ivClubLogo.setClubLogoUrl(tableCarouselItem.club.logoUrl)
                // Tablets have room for nameShort; phones show the three-letter code instead.
                tvClubThreeLetterCode.text = if (root.context.isTablet()) {
                    tableCarouselItem.club.nameShort
                } else {
                    tableCarouselItem.club.threeLetterCode
                }
                tvClubPoints.text =
                    String.format(
                        root.context.resources.getString(R.string.home_table_cell_points),
                        tableCarouselItem.points
                    )
                // The listener is set again on every bind so that a recycled view reports the row
                // it currently shows.
                root.setOnClickListener {
                    onRowClick(this@TableCarouselAdapter, tableCarouselItem, it)
                }
            }
        }

        private fun styleRow(itemBinding: ItemHomeTableRowBinding, tableCarouselItem: TableRow) {
            val context = binding.root.context
            // Colours are resolved from the view's own theme on each bind, so they follow the
            // active theme.
            val backgroundColorHard = context.theme.attrToColor(R.attr.backgroundColorCardHard)
            val textColorHeadline = context.theme.attrToColor(R.attr.textColorHeadline)
            val textColorUnderdog = context.theme.attrToColor(R.attr.outlineDeterminingColor)
            val yellowColor = ContextCompat.getColor(context, R.color.yellow)
            val premiumColor = ContextCompat.getColor(context, R.color.premium_black)

            // Neutral defaults, overwritten below only for the favourite club's row.
            itemBinding.root.setBackgroundColor(backgroundColorHard)
            applyTextColor(itemBinding, textColorHeadline)

            favoriteClub?.let { club ->
                if (tableCarouselItem.club.dflDatalibraryClubId == club.dflDatalibraryClubId) {
                    // Color.parseColor throws IllegalArgumentException if the club's colour string
                    // cannot be parsed.
                    val gradientStartColor = Color.parseColor(club.gradientStartColor)
                    val gradientEndColor = Color.parseColor(club.gradientEndColor)
                    val tableCarouselGradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            gradientStartColor,
                            gradientEndColor
                        )
                    )
                    // Compares the resolved start colour as an int. A start colour equal to
                    // outlineDeterminingColor keeps the headline text colour. One equal to the
                    // yellow resource gets premium_black text. Any other colour gets
                    // outlineDeterminingColor as its text colour.
                    when (gradientStartColor) {
                        textColorUnderdog -> {
                            // Club colour equals the outline-determining colour: draw a 2dp outline.
                            tableCarouselGradient.setStroke(
                                context.convertDpToPixel(2f).toInt(),
                                context.theme.attrToColor(
                                    R.attr.clubColorOutline
                                )
                            )
                        }
                        yellowColor -> {
                            applyHighlightColor(itemBinding, premiumColor)
                        }
                        else -> {
                            applyHighlightColor(itemBinding, textColorUnderdog)
                        }
                    }
                    // Replaces the plain background set above, including any stroke added in the
                    // first branch.
                    itemBinding.root.background = tableCarouselGradient
                }
            }
        }
    }

    /**
     * Forwards the tapped row to the listener held by the given adapter; the view argument is not
     * read.
     */
    private fun onRowClick(
        adapter: TableCarouselAdapter,
        tableCarouselItem: TableRow,
        view: View
    ) = adapter.homeItemClickListener.onTableRowClick(tableCarouselItem)

    /**
     * Used for the neutral reset, so all three text views start each bind in the same colour.
     */
    private fun applyTextColor(
        itemBinding: ItemHomeTableRowBinding,
        defaultTextColor: Int
    ) {
        itemBinding.apply {
            tvClubRank.setTextColor(defaultTextColor)
            tvClubThreeLetterCode.setTextColor(defaultTextColor)
            tvClubPoints.setTextColor(defaultTextColor)
        }
    }

    /**
     * Sets the same three views as applyTextColor, but is called only for the favourite row.
     */
    private fun applyHighlightColor(
        itemBinding: ItemHomeTableRowBinding,
        highlightColor: Int
    ) {
        itemBinding.apply {
            tvClubRank.setTextColor(highlightColor)
            tvClubThreeLetterCode.setTextColor(highlightColor)
            tvClubPoints.setTextColor(highlightColor)
        }
    }
}
