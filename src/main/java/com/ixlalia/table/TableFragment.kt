/*
 * Shows the league table from TableViewModel's view state as table rows and a colour legend, with
 * a banner ad slot above them. onViewCreated starts the ad load, connects the view model to the
 * base screen, and re-renders the whole table on every view state it observes. Each render clears
 * and rebuilds the rows and the legend. The binding lives from onCreateView to onDestroyView. A
 * new ad view is made for each view and destroyed before the binding is dropped, and ad callbacks
 * touch views only through the nullable binding.
 */
package com.ixlalia.table

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ixlalia.ConsentAwareAdRequest
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.databinding.FragmentTableBinding
import com.ixlalia.databinding.TableFullClubRowBinding
import com.ixlalia.model.Qualification
import com.ixlalia.model.Table
import com.ixlalia.model.TableRow
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.ui.view.util.setClubLogoUrl
import com.ixlalia.util.safeNavigate
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The full league table of the current competition (action_global_table, bundesliga://app/table):
 * position with its qualification colour, tendency, club, games, wins, draws, losses, goal
 * difference and points; the qualification legend below. A club row opens the club.
 */
class TableFragment : DFLFragment() {

    private val viewModel: TableViewModel by viewModel()

    /**
     * Null while the fragment has no view. The ad listener and the render read it null-safely, but
     * requireBinding throws if it is null, so requireBinding belongs only between onCreateView and
     * onDestroyView.
     */
    private var binding: FragmentTableBinding? = null
    private val requireBinding: FragmentTableBinding
        get() = requireNotNull(binding)

    /**
     * Created by each loadAd call and destroyed in onDestroyView, so a recreated view gets a fresh
     * ad view rather than one still attached to the old layout.
     */
    private var adView: AdManagerAdView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTableBinding.inflate(inflater)
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because loadAd adds the ad view to the binding's container.
        loadAd()
        setUpWithViewStateProvider(viewModel)
        // Observing with viewLifecycleOwner stops renders once the view is destroyed.
        viewModel.observableViewState.observe(viewLifecycleOwner) { renderTable(it.table) }
    }

    override fun onDestroyView() {
        // The ad view is released before the binding is cleared. A callback that still arrives
        // afterwards finds binding null in setAdViewVisible and does nothing.
        adView?.destroy()
        adView = null
        super.onDestroyView()
        binding = null
    }

    override fun onBottomNavItemReselected() {
        // Tapping the already selected bottom-navigation item scrolls the table back to the top.
        requireBinding.nestedScrollView.smoothScrollTo(0, 0)
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        mainModel.currentTrackingScreenName = SCREEN_NAME
        trackingManager.trackScreenView(SCREEN_NAME)
    }

    private fun loadAd() {
        // The slot, title included, stays hidden until an ad has actually loaded.
        setAdViewVisible(false)
        adView = AdManagerAdView(requireContext()).apply {
            setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE)
            adUnitId = mainModel.tableAdId
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load keeps the title and container hidden, so no empty box shows.
                    setAdViewVisible(false)
                }

                override fun onAdLoaded() {
                    setAdViewVisible(true)
                }
            }
            loadAd(ConsentAwareAdRequest.build(requireContext()))
        }
        // The ad view is added while its container is hidden; visibility is switched on the
        // container, not on the ad view.
        requireBinding.cvTableAdViewContainer.addView(adView)
    }

    private fun setAdViewVisible(visible: Boolean) {
        // Null-safe because the ad listener can fire after the view has gone.
        binding?.run {
            tvTableAdViewTitle.isVisible = visible
            cvTableAdViewContainer.isVisible = visible
        }
    }

    private fun renderTable(table: Table?) {
        val binding = binding ?: return
        // addRow and addLegendEntry only append, so both containers are emptied first. Without
        // this, each emission would add another copy of the table below the old one.
        binding.iTableView.tlFullTable.removeAllViews()
        binding.llFullLegend.removeAllViews()
        // Hidden on every render; nothing in this fragment shows it.
        binding.specialNotice.isVisible = false

        // A null table and a table without entries both give an empty list, so the card, header
        // and table hide in both cases.
        val rows = table?.entries.orEmpty()
        binding.cvTableContainer.isVisible = rows.isNotEmpty()
        binding.iTableView.tlFullTableHeader.isVisible = rows.isNotEmpty()
        binding.iTableView.tlFullTable.isVisible = rows.isNotEmpty()
        // Only a null table stops here. A table with no entries still builds the legend.
        if (table == null) return

        // Maps each qualification id to its colour string. A row whose qualificationId has no
        // match gets null, and so a transparent position cell. With duplicate ids, the last colour
        // wins.
        val colours = table.qualifications.associate { it.id to it.color }
        rows.forEach { addRow(it, colours[it.qualificationId]) }
        table.qualifications.forEach { addLegendEntry(it) }
        binding.llFullLegend.isVisible = table.qualifications.isNotEmpty()
    }

    private fun addRow(row: TableRow, qualificationColor: String?) {
        val tableLayout = requireBinding.iTableView.tlFullTable
        // attachToRoot is true, so rows are appended in the order of table.entries. The rank is
        // only displayed, not used for ordering.
        TableFullClubRowBinding.inflate(layoutInflater, tableLayout, true).apply {
            tvTablePosition.text = row.rank.toString()
            llPosition.setBackgroundColor(qualificationColor.toColorOr(Color.TRANSPARENT))
            ivClubLogo.setClubLogoUrl(row.club.logoUrl)
            ivClubLogo.contentDescription = row.clubLogoContentDescription()
            tvClubName.text = row.club.nameShort
            tvGamesPlayed.text = row.gamesPlayed.toString()
            tvWins.text = row.wins.toString()
            tvDraws.text = row.draws.toString()
            tvLosses.text = row.losses.toString()
            tvGoalDifference.text = row.prepGoalDifference()
            tvPoints.text = row.points.toString()

            // INVISIBLE rather than GONE keeps the arrow's space, so the columns stay aligned. A
            // tendency other than exactly "UP" or "DOWN" hides both arrows.
            ivTrendUp.visibility = if (row.tendency == TENDENCY_UP) View.VISIBLE else View.INVISIBLE
            ivTrendDown.visibility = if (row.tendency == TENDENCY_DOWN) View.VISIBLE else View.INVISIBLE

            // Tapping anywhere on the row opens that row's club.
            root.setOnClickListener { navigateToClub(row) }
        }
    }

    private fun addLegendEntry(qualification: Qualification) {
        val context = requireContext()
        // One pixel size serves as the mark's width, its height and the gap between the mark and
        // the title.
        val size = context.convertDpToPixel(LEGEND_MARK_DP).toInt()
        val entry = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        entry.addView(
            View(context).apply { setBackgroundColor(qualification.color.toColorOr(Color.TRANSPARENT)) },
            LinearLayout.LayoutParams(size, size).apply { marginEnd = size },
        )
        entry.addView(TextView(context).apply { text = qualification.title })
        requireBinding.llFullLegend.addView(entry)
    }

    private fun navigateToClub(row: TableRow) {
        // The club is passed as its data library id, three-letter code and short name, in the
        // order the generated action takes them.
        findNavController().safeNavigate(
            MainNavGraphDirections.actionGlobalClub(
                row.club.dflDatalibraryClubId,
                row.club.threeLetterCode,
                row.club.nameShort,
            )
        )
    }

    /**
     * Color.parseColor throws on text it cannot parse, and runCatching turns that into the
     * fallback; a null receiver also yields it. For example, "#00FF00" gives opaque green, while
     * "not a colour" gives the fallback.
     */
    private fun String?.toColorOr(fallback: Int): Int =
        this?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback

    private companion object {
        const val SCREEN_NAME = "Table"
        const val TENDENCY_UP = "UP"
        const val TENDENCY_DOWN = "DOWN"
        const val LEGEND_MARK_DP = 12f
    }
}
