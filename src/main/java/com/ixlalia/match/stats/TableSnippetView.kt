/*
 * Shows a compact league table by inflating one row layout per table entry into a table inside the
 * included full-table view. Rows are only ever appended, so callers that refresh the data should
 * call clearRows() before addRows(). Both the table and its header are hidden whenever there are
 * no rows.
 */
package com.ixlalia.match.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixlalia.databinding.TableFullClubRowBinding
import com.ixlalia.databinding.ViewTableSnippetBinding
import com.ixlalia.model.Table
import com.ixlalia.model.TableRow
import com.ixlalia.ui.view.util.setClubLogoUrl

class TableSnippetView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    val binding: ViewTableSnippetBinding = ViewTableSnippetBinding.inflate(LayoutInflater.from(context), this)

    private fun addRow(row: TableRow) {
        binding.iFullTableView.run {
            // With attachToParent set to true, each inflated row is added at the end of
            // tlFullTable straight away, so rows appear in the order of the entries.
            TableFullClubRowBinding.inflate(LayoutInflater.from(context), tlFullTable, true).apply {
                tvTablePosition.text = row.rank.toString()
                ivClubLogo.setClubLogoUrl(row.club.logoUrl)
                ivClubLogo.contentDescription = row.clubLogoContentDescription()
                tvClubName.text = row.club.threeLetterCode
                tvGamesPlayed.text = row.gamesPlayed.toString()
                tvGoalDifference.text = row.prepGoalDifference()
                tvPoints.text = row.points.toString()
                tvWins.text = row.wins.toString()
                tvDraws.text = row.draws.toString()
                tvLosses.text = row.losses.toString()

                // The trend arrows are hidden but still take up space, which keeps the columns
                // aligned with the header.
                ivTrendDown.visibility = View.INVISIBLE
                ivTrendUp.visibility = View.INVISIBLE
            }
        }
    }

    private fun setFullTableVisible(show: Boolean) {
        binding.iFullTableView.apply {
            tlFullTable.visibility = if (show) View.VISIBLE else View.GONE
            tlFullTableHeader.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Existing rows stay in place, so calling this twice without clearRows() shows every entry
     * twice. A null or empty entry list hides the table and its header.
     */
    fun addRows(table: Table) {
        if (table.entries.isNullOrEmpty().not()) {
            setFullTableVisible(true)
            table.entries.forEach { addRow(it) }
        } else
            setFullTableVisible(false)
    }

    fun clearRows() {
        binding.iFullTableView.tlFullTable.removeAllViews()
        setFullTableVisible(false)
    }

    /**
     * Besides removing this layout's own children, which include the inflated snippet, this also
     * empties the inner table.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        binding.iFullTableView.run { tlFullTable.removeAllViews() }
    }

}
