/*
 * Builds a broadcaster-selection dialog for one match, which is a plain Dialog on tablets and a
 * bottom sheet on other devices. setData fills the match row with logos, team names and a score
 * area chosen by match state. It also appends one clickable row per broadcaster, and each row
 * reports its broadcaster, the planned kick-off and its index to the listener. show attaches the
 * binding as content, expands the bottom sheet, wires the close button and displays the dialog.
 * hide only hides it, while the close button dismisses it and so triggers the block given to
 * onDismissListener.
 */
package com.ixlalia.viewcomponents

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixlalia.databinding.BroadcasterListItemBinding
import com.ixlalia.databinding.DialogBroadcasterSelectionBinding
import com.ixlalia.match.BroadcasterItemClickListener
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.isTablet
import com.ixlalia.ui.view.util.setImageUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

class BroadcasterDialogWrapper(
    val layoutInflater: LayoutInflater,
    val listener: BroadcasterItemClickListener
) {

    private val context = layoutInflater.context
    private val binding = DialogBroadcasterSelectionBinding.inflate(layoutInflater)
    /**
     * The dialog type is chosen once at construction, and show expands only the BottomSheetDialog.
     */
    private val dialog: Dialog = if (context.isTablet()) Dialog(context) else BottomSheetDialog(context)

    /**
     * Relies on setContentView having already run, because the frame with the design_bottom_sheet
     * id is looked up in the dialog's views. STATE_EXPANDED opens the sheet at full height instead
     * of its peek height.
     */
    private fun expandBottomSheet() {
        // Expand the bottom sheet fully
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Each call appends rows to llBroadcasterContainer without clearing it. The index passed to
     * the listener is the broadcaster's position in the list, so the first row reports 0.
     */
    private fun renderBroadcasters(broadcasters: List<Broadcaster>, plannedKickOffInfoDate: Date?) {
        broadcasters.forEachIndexed { index, broadcaster ->
            val listItemBinding = BroadcasterListItemBinding.inflate(layoutInflater)
            with(listItemBinding) {
                with(root.context) {
                    val iconVarColor = theme.attrToColor(R.attr.outlineDeterminingColor)
                    val white = ContextCompat.getColor(this, R.color.white)
                    val blackColor = ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                    // The logo contrast colour is the opposite of the theme's outline colour:
                    // black when that attribute resolves to white, and white for any other value.
                    val selectedTextColor = if (iconVarColor == white) blackColor else white
                    tvItemTitle.text = broadcaster.broadcasterName
                    ivItemLogo.setImageUrl(broadcaster.getLogoForBackground(this, selectedTextColor))
                    root.setOnClickListener {
                        listener.onBroadcasterItemClick(broadcaster, plannedKickOffInfoDate, index)
                    }
                }
                binding.llBroadcasterContainer.addView(root)
            }
        }
    }

    /**
     * Final scores use the theme's box and result text colours rather than the fixed red and white
     * used for live scores.
     */
    private fun bindFinalScore(match: Match) {
        with(binding.iMatchRow.tvHomeTeamScore) {
            isVisible = true
            setBackgroundColor(context.theme.attrToColor(R.attr.colorBox))
            setTextColor(context.theme.attrToColor(R.attr.textColorScoreResults))
            text = match.totalHomeScore()
        }
        with(binding.iMatchRow.tvAwayTeamScore) {
            isVisible = true
            setBackgroundColor(context.theme.attrToColor(R.attr.colorBox))
            setTextColor(context.theme.attrToColor(R.attr.textColorScoreResults))
            text = match.totalGuestScore()
        }
    }

    /**
     * Live scores hide the pre-match label and show both scores in white on the fixed red colour.
     */
    private fun bindLiveScore(match: Match) {
        val backgroundColor = ContextCompat.getColor(this.context, R.color.bundesliga_red)
        val textColor = ContextCompat.getColor(this.context, R.color.white)
        with(binding) {
            with(iMatchRow) {
                tvPreMatch.isVisible = false

                with(tvHomeTeamScore) {
                    isVisible = true
                    setTextColor(textColor)
                    setBackgroundColor(backgroundColor)
                    text = match.totalHomeScore()
                }
                with(tvAwayTeamScore) {
                    isVisible = true
                    setTextColor(textColor)
                    setBackgroundColor(backgroundColor)
                    text = match.totalGuestScore()
                }
                watchLiveOnLabel.text = context.resources.getString(R.string.epg_liveOn_label)
            }
        }
    }

    /**
     * Both logos get a null contentDescription. Tablets show each team's short name, and other
     * devices show its three-letter code.
     */
    private fun bindMatchRow(match: Match) {
        with(binding.iMatchRow) {
            ivHomeTeamLogo.setImageUrl(match.teams.home.logoUrl)
            ivHomeTeamLogo.contentDescription = null
            with(context) {
                ivAwayTeamLogo.setImageUrl(match.teams.away.logoUrl)
                ivAwayTeamLogo.contentDescription = null
                if (context.isTablet()) {
                    tvHomeTeam.text = match.teams.home.nameShort
                    tvAwayTeam.text = match.teams.away.nameShort
                } else {
                    tvHomeTeam.text = match.teams.home.threeLetterCode
                    tvAwayTeam.text = match.teams.away.threeLetterCode
                }
            }
            // Score area depends on the match state
            when (match.state) {
                // Before kick-off and while going live, only the pre-match label shows. The
                // in-play states from the first half through penalties show the live score, and
                // FINAL shows the final score.
                MatchState.BEFORE, MatchState.GOING_LIVE -> {
                    bindPreMatch()
                }
                MatchState.FIRST_HALF,
                MatchState.HALFTIME,
                MatchState.SECOND_HALF,
                MatchState.PRE_EXTRA,
                MatchState.FIRST_HALF_EXTRA,
                MatchState.HALFTIME_EXTRA,
                MatchState.SECOND_HALF_EXTRA,
                MatchState.PRE_PENALTY,
                MatchState.PENALTY -> {
                    bindLiveScore(match)
                }
                MatchState.FINAL -> {
                    bindFinalScore(match)
                }
            }.exhaustive
        }
    }

    private fun bindPreMatch() {
        with(binding.iMatchRow) {

            with(tvPreMatch) {
                isVisible = true
            }
            with(tvHomeTeamScore) {
                isVisible = false
            }
            with(tvAwayTeamScore) {
                isVisible = false
            }
            watchLiveOnLabel.text = context.resources.getString(R.string.epg_liveOn_label)
        }
    }

    /**
     * Takes a View so that it can be passed as a click-listener reference in show.
     */
    private fun onCloseClicked(view: View) {
        dialog.dismiss()
    }

    /**
     * Hides the window without dismissing it, so the dismiss listener does not run.
     */
    fun hide() {
        dialog.hide()
    }

    /**
     * Replaces any earlier dismiss listener, and block then runs each time the dialog is
     * dismissed, for example by the close button.
     */
    fun onDismissListener(block: () -> Unit) {
        dialog.setOnDismissListener {
            block.invoke()
        }
    }

    fun setData(match: Match, broadcasters: List<Broadcaster>) {
        bindMatchRow(match)
        renderBroadcasters(broadcasters, match.plannedKickOff)
    }

    /**
     * The content view is set first because that puts the bottom-sheet frame in place for
     * expandBottomSheet to find.
     */
    fun show() {
        dialog.setContentView(binding.root)
        if (dialog is BottomSheetDialog) {
            expandBottomSheet()
        }
        binding.vClose.setOnClickListener(::onCloseClicked)
        dialog.show()
    }
}
