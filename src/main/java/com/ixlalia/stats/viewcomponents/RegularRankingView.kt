/*
 * Shows a single ranking row with a rank, a name split into first and last parts, a formatted
 * value and a club logo. The constructor fills placeholders right away. setContestant then either
 * fills the row from a Contestant or resets it when given null. showRanking hides or shows only
 * the rank text.
 */
package com.ixlalia.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.databinding.RegularContestantRowBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.model.stats.Contestant
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.setClubLogoUrl
import com.ixlalia.util.getFirstName
import com.ixlalia.util.getLastName
import java.util.Locale

class RegularRankingView : ConstraintLayout {

    /**
     * Placeholders for an empty row: blank rank, a dash as first name, and zero as value.
     */
    private companion object {
        const val INITIAL_TEXT = ""
        const val INITIAL_FIRST_NAME_SEGMENT = "-"
        const val INITIAL_VALUE = "0"
    }

    private val binding: RegularContestantRowBinding
    /**
     * Exposed so owners can adjust the details icon without reaching into the binding.
     */
    val ivDetailIcon: ImageView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        binding = RegularContestantRowBinding.inflate(LayoutInflater.from(context), this)
        ivDetailIcon = binding.ivDetailsIcon

        // Resetting here means a freshly inflated row shows placeholders instead of layout
        // defaults.
        resetViews()
    }

    private fun resetViews() {
        setRank(INITIAL_TEXT)
        setName(null)
        setValue(INITIAL_VALUE)
        setClubLogo(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * The placeholder drawable is used both as the loader's fallback and when there is no URL at
     * all.
     */
    private fun setClubLogo(clubLogoUrl: String?) {
        if (clubLogoUrl != null) {
            binding.ivClubLogo.setClubLogoUrl(
                clubLogoUrl,
                R.drawable.ic_ranking_list_club_placeholder,
            )
        } else {
            binding.ivClubLogo.setImageResource(R.drawable.ic_ranking_list_club_placeholder)
        }
    }

    /**
     * A club's name stays whole in the first-name field with an empty last name. A player's name
     * is split by getFirstName and getLastName. A null contestant shows the dash and an empty last
     * name.
     */
    private fun setName(contestant: Contestant?) {
        with(binding) {
            if (contestant != null) {
                contestant.name.also { fullName ->
                    val isClub = contestant is Contestant.Club
                    tvFirstName.text = if (isClub) {
                        fullName
                    } else {
                        fullName.getFirstName()
                    }
                    tvLastName.text = if (!isClub) {
                        fullName.getLastName()
                    } else {
                        INITIAL_TEXT
                    }
                }
            } else {
                tvFirstName.text = INITIAL_FIRST_NAME_SEGMENT
                tvLastName.text = INITIAL_TEXT
            }
        }
    }

    private fun setRank(rank: String) {
        binding.tvRank.text = rank
    }

    private fun setValue(value: String) {
        binding.tvValue.text = value
    }

    fun setContestant(contestant: Contestant?, ranking: Ranking, locale: Locale) {
        if (contestant == null) {
            resetViews()
        } else {
            setRank(contestant.rank.toString())
            setName(contestant)
            // The value text depends on both the ranking and the locale, so the same contestant
            // can render differently per ranking.
            setValue(contestant.formatValueForRanking(ranking, locale))
            setClubLogo(contestant.clubLogoUrl)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the rank's space, so names and values stay aligned across
     * rows.
     */
    fun showRanking(show: Boolean) = with(binding.tvRank) {
        visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
