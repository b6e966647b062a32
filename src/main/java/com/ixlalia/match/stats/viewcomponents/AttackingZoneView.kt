/*
 * Shows attacking-zone figures for one team at a time inside a vertical card, with a two-part
 * switch that picks home or away. The view holds three pieces of state: the selected side, the
 * latest stats and the latest dye. update and setDye store their input and then re-run
 * updateSelection, which pushes the chosen side's zones and colors into the chart, redraws it and
 * recolors both switch halves. setTeams only fills in the switch logos and codes, and it never
 * touches the chart. Calls may come in any order, because a missing stat or dye stays null and
 * falls back to defaults.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixlalia.databinding.ViewAttackingZoneBinding
import com.ixlalia.match.stats.ColorSet
import com.ixlalia.match.stats.Dye
import com.ixlalia.model.match.Teams
import com.ixlalia.model.stats.AttackingZoneStat
import com.ixlalia.ui.R
import com.ixlalia.ui.view.MatchFactsAdvertisement
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setImageUrl

class AttackingZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Dyeable {

    val binding = ViewAttackingZoneBinding
        .inflate(LayoutInflater.from(context), this)

    val cvAwsMatchFactsBanner: MatchFactsAdvertisement = binding.cvAwsMatchFactsBanner

    /**
     * Starts true, so the home side is shown until the away half of the switch is tapped.
     */
    private var homeSelected = true
    /**
     * Null until update is called, or after update(null); the chart then receives null zones.
     */
    private var attackingZoneStat: AttackingZoneStat? = null
    /**
     * Null until setDye is called; updateSelection then passes null and setZoneColor falls back to
     * white zones with black text.
     */
    private var dye: Dye? = null

    /**
     * Invoked by the info button; while this is null, a tap does nothing.
     */
    var onInfoButtonClick: (() -> Unit)? = null

    /**
     * Theme colors are resolved once, at construction; each switch half takes either the selected
     * pair or the unselected pair.
     */
    private val selectedBackgroundColor =
        context.theme.attrToColor(R.attr.backgroundColorSwitchActive)
    private val selectedTextColor =
        context.theme.attrToColor(R.attr.textColorHeadline)
    private val unselectedBackgroundColor =
        context.theme.attrToColor(R.attr.backgroundColorTimeline)
    private val unselectedTextColor =
        context.theme.attrToColor(R.attr.textColorCategory)

    init {
        orientation = VERTICAL
        setBackgroundColor(context.theme.attrToColor(R.attr.backgroundColorCardHard))
        binding.ivAttackingZoneInfoButton.setOnClickListener {
            onInfoButtonClick?.invoke()
        }
        // Ends in updateSelection(true), so the switch is colored and the chart is set up before
        // any data or dye arrives.
        setUpClubSwitch()
    }

    private fun setUpClubSwitch() {
        binding.iAttackingZoneClubSwitch.clSwitchHome.setOnClickListener {
            selectHomeClub()
        }
        binding.iAttackingZoneClubSwitch.clSwitchAway.setOnClickListener {
            selectAwayClub()
        }
        updateSelection(true)
    }

    private fun selectHomeClub() {
        updateSelection(true)
    }

    private fun selectAwayClub() {
        updateSelection(false)
    }

    private fun updateAwaySwitch(selected: Boolean) {
        with(binding.iAttackingZoneClubSwitch) {
            clSwitchAway.setBackgroundColor(
                if (selected) selectedBackgroundColor else unselectedBackgroundColor
            );
            tvClubNameAway.setTextColor(
                if (selected) selectedTextColor else unselectedTextColor
            );
        }
    }

    private fun updateHomeSwitch(selected: Boolean) {
        with(binding.iAttackingZoneClubSwitch) {
            clSwitchHome.setBackgroundColor(
                if (selected) selectedBackgroundColor else unselectedBackgroundColor
            );
            tvClubNameHome.setTextColor(
                if (selected) selectedTextColor else unselectedTextColor
            );
        }
    }

    /**
     * The parameter shadows the field, so the this-qualified assignment is what records the side.
     * Home draws with the dye's left colors and away with its right colors.
     */
    private fun updateSelection(homeSelected: Boolean) {
        this.homeSelected = homeSelected
        if (this.homeSelected) {

            setZoneColor(dye?.leftColors)
            binding.cvAttackingZoneChart.setZones(
                attackingZoneStat?.home?.attacks?.zones
            )

        } else {

            setZoneColor(dye?.rightColors)
            binding.cvAttackingZoneChart.setZones(
                attackingZoneStat?.away?.attacks?.zones
            )

        }
        // The redraw comes after both setZoneColor and setZones, so the chart shows the new zones
        // and the new color together.
        binding.cvAttackingZoneChart.update()
        // The two halves get opposite flags, so exactly one of them looks selected.
        updateHomeSwitch(homeSelected)
        updateAwaySwitch(!homeSelected)
    }

    override fun setDye(dye: Dye) {
        this.dye = dye
        if (homeSelected) {

            setZoneColor(dye.leftColors)

        } else {

            setZoneColor(dye.rightColors)

        }
        // updateSelection chooses the same color set again from homeSelected and then redraws the
        // chart with the new dye.
        updateSelection(homeSelected)
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the dye holds a string it can't parse.
     */
    private fun setZoneColor(colorSet: ColorSet?) {
        val cs = colorSet ?: ColorSet(
            backgroundColor = "#FFFFFF",
            textColor = "#000000"
        )
        binding.cvAttackingZoneChart.setColor(
            zoneColor = Color.parseColor(cs.backgroundColor),
            textColor = Color.parseColor(cs.textColor)
        )
    }

    fun setTeams(teams: Teams) {
        with(binding.iAttackingZoneClubSwitch) {
            ivClubLogoHome.setImageUrl(teams.home.logoUrl)
            // For a code such as "ABC" this gives the description "clubLogoABC".
            ivClubLogoHome.contentDescription = "clubLogo${teams.home.threeLetterCode}"
            tvClubNameHome.text = teams.home.threeLetterCode

            ivClubLogoAway.setImageUrl(teams.away.logoUrl)
            ivClubLogoAway.contentDescription = "clubLogo${teams.away.threeLetterCode}"
            tvClubNameAway.text = teams.away.threeLetterCode
        }
    }

    /**
     * The current side is kept, so new stats appear under whichever half of the switch is already
     * selected.
     */
    fun update(attacks: AttackingZoneStat?) {
        attackingZoneStat = attacks
        updateSelection(homeSelected)
    }

    companion object {

        const val ATTACKING_ZONES_TRACKING_EVENT_LABEL = "Attacking zones match"

    }

}
