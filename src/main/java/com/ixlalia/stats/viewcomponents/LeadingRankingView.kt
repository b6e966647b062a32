/*
 * Shows one leading-ranking row for either a club or a player, coloring the card from the club's
 * color strings and filling the rank, name, value and logo views through an inflated row binding.
 * setClub and setPlayer both use applyBackgroundColor, applyTextColor and bindContestant, and
 * differ only in which logo view is visible and which images load. Passing null to either setter,
 * or calling showError, goes through resetViews, which restores the theme colors and placeholder
 * texts. Banner and info-icon visibility are set separately through their properties, and
 * info-icon clicks are passed on to onInfoIconClick.
 */
package com.ixlalia.stats.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.ixlalia.databinding.LeadingContestantRowBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.model.stats.Contestant
import com.ixlalia.ui.R
import com.ixlalia.ui.view.MatchFactsAdvertisement
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setClubLogoUrl
import com.ixlalia.ui.view.util.setPlayerImageUrl
import com.ixlalia.ui.view.util.toBackgroundDrawable
import com.ixlalia.util.getFirstName
import com.ixlalia.util.getLastName
import java.util.Locale

class LeadingRankingView : LinearLayout {

    /**
     * Inflated with this view as parent during property initialization, which Kotlin runs before
     * the constructor body, so the binding and the color fields are ready when the constructor
     * calls resetViews.
     */
    private val binding: LeadingContestantRowBinding =
        LeadingContestantRowBinding.inflate(LayoutInflater.from(context), this)

    val cvAwsMatchFactsBanner: MatchFactsAdvertisement = binding.cvAwsMatchFactsBanner

    val ivInfoIcon: ImageView = binding.ivInfoIcon

    val ivDetailIcon: ImageView = binding.ivDetailsIcon
    /**
     * Theme and resource colors are resolved once at construction and reused by resetViews to
     * restore the default look.
     */
    private val headlineColor = context.theme.attrToColor(R.attr.textColorHeadline)
    private val bodySoftColor = context.theme.attrToColor(R.attr.textColorBodySoft)
    private val mediumGrayColor = ContextCompat.getColor(context, R.color.medium_gray)
    private val cardBackgroundColor = context.theme.attrToColor(R.attr.backgroundColorCardHard)

    var onInfoIconClick: (() -> Unit)? = null

    /**
     * Visibility is written only when the value changes, so assigning false while the field is
     * still false leaves the banner at whatever visibility the inflated layout gave it.
     */
    var showMatchFactsBanner: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                cvAwsMatchFactsBanner.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    var showInfoIcon: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                ivInfoIcon.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        resetViews()
        orientation = VERTICAL
        binding.tvRankingTitle.text = INITIAL_TEXT
        // The listener reads onInfoIconClick at click time, so the callback can be set or replaced
        // after construction.
        ivInfoIcon.setOnClickListener { onInfoIconClick?.invoke() }
    }

    private fun applyBackgroundColor(bgColor: Int) {
        binding.clInfoContainer.background = bgColor.toBackgroundDrawable(
            context,
            ContextCompat.getColor(context, R.color.black),
        )

        binding.tvLastName.let { tv ->
            tv.setBackgroundColor(bgColor)
            // The alpha is set after setBackgroundColor because that call supplies the background
            // drawable being changed.
            tv.background.alpha = BACKGROUND_ALPHA
        }
        binding.tvValue.let { tv ->
            tv.setBackgroundColor(bgColor)
            tv.background.alpha = BACKGROUND_ALPHA
        }
    }

    private fun applyTextColor(textColor: Int) {
        binding.tvRankingTitle.setTextColor(textColor)
        binding.tvRankingSubtitle.setTextColor(textColor)
        binding.tvRank.setTextColor(textColor)
        binding.tvFirstName.setTextColor(textColor)
        binding.tvLastName.setTextColor(textColor)
        binding.tvValue.setTextColor(textColor)
    }

    private fun resetViews() {
        // Background colors are applied first and then the last-name and value backgrounds are
        // cleared below, so after a reset only the container keeps the card background.
        applyBackgroundColor(bgColor = cardBackgroundColor)
        binding.tvRankingTitle.setTextColor(headlineColor)
        binding.tvRankingSubtitle.setTextColor(bodySoftColor)

        binding.tvRank.also { tv ->
            tv.text = INITIAL_RANK
            tv.setTextColor(mediumGrayColor)
        }
        binding.tvFirstName.also { tv ->
            tv.text = INITIAL_FIRST_NAME
            tv.setTextColor(headlineColor)
        }
        binding.tvLastName.also { tv ->
            tv.text = INITIAL_TEXT
            tv.setTextColor(headlineColor)
            tv.background = null
        }
        binding.tvValue.also { tv ->
            tv.text = INITIAL_VALUE
            tv.setTextColor(headlineColor)
            tv.background = null
            tv.visibility = View.VISIBLE
        }

        // Images are cleared, but logo visibility stays as the last setClub or setPlayer call left
        // it.
        binding.ivSmallClubLogo.setImageDrawable(null)
        binding.ivBigClubLogo.setImageDrawable(null)
        binding.ivPlayerImage.setImageDrawable(null)
    }

    private fun bindContestant(contestant: Contestant, ranking: Ranking) {
        // A club keeps its full name in the first-name slot with an empty last name; any other
        // contestant's name is split by getFirstName and getLastName.
        val (first, last) = when (contestant) {
            is Contestant.Club -> Pair(contestant.name, INITIAL_TEXT)
            else -> contestant.name.let {
                Pair(
                    it.getFirstName(),
                    it.getLastName(),
                )
            }
        }

        binding.tvRank.text = contestant.rank.toString()
        binding.tvFirstName.text = first
        binding.tvLastName.text = last
        binding.tvValue.apply {
            // The value is formatted for the given ranking in the device's default locale, and the
            // view is made visible again because showError hides it.
            text = contestant.formatValueForRanking(
                ranking,
                Locale.getDefault(),
            )
            visibility = View.VISIBLE
        }

        // The small logo is loaded for clubs too, and setClub then hides that view.
        binding.ivSmallClubLogo.setClubLogoUrl(contestant.clubLogoUrl)
    }

    fun expandTitleOverFullWidth() {
        // Copies the container's current constraints, attaches the title's end to the parent's end
        // (0 is ConstraintSet.PARENT_ID), and applies them back so the title can span the full
        // width.
        ConstraintSet().let {
            it.clone(binding.clInfoContainer)
            it.connect(com.ixlalia.R.id.tv_ranking_title, ConstraintSet.END, 0, ConstraintSet.END)
            it.applyTo(binding.clInfoContainer)
        }
    }

    @SuppressLint("Range")
    fun setClub(club: Contestant.Club?, ranking: Ranking) {
        if (club == null) {
            resetViews()
            return
        }
        // Color.parseColor throws IllegalArgumentException for an unparseable string; if textColor
        // fails after this line succeeds, the new background has already been applied.
        applyBackgroundColor(bgColor = Color.parseColor(club.color))
        val textColor = Color.parseColor(club.textColor)
        applyTextColor(textColor)

        bindContestant(club, ranking)

        binding.ivInfoIcon.setColorFilter(textColor)

        // A club shows only the big logo; setPlayer does the opposite.
        binding.ivSmallClubLogo.visibility = View.GONE
        binding.ivBigClubLogo.visibility = View.VISIBLE
        binding.ivBigClubLogo.setClubLogoUrl(club.logoUrl)
    }

    @SuppressLint("Range")
    fun setPlayer(player: Contestant.Player?, ranking: Ranking) {
        if (player == null) {
            resetViews()
            return
        }

        // A player is colored with their club's colors, applied in the same order as in setClub.
        applyBackgroundColor(bgColor = Color.parseColor(player.club.color))
        val textColor = Color.parseColor(player.club.textColor)
        applyTextColor(textColor)

        bindContestant(player, ranking)

        binding.ivSmallClubLogo.visibility = View.VISIBLE
        binding.ivBigClubLogo.visibility = View.GONE
        binding.ivInfoIcon.setColorFilter(textColor)
        binding.ivPlayerImage.setPlayerImageUrl(player.secondaryImageUrl)
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        // A resource id of 0 means no subtitle, so the view is hidden instead of being given text.
        if (subtitle != 0) {
            binding.tvRankingSubtitle.visibility = View.VISIBLE
            binding.tvRankingSubtitle.setText(subtitle)
        } else {
            binding.tvRankingSubtitle.visibility = View.GONE
        }
    }

    fun setTitle(@StringRes title: Int, argument: String? = null) {
        // With an argument, the title resource is used as a format string, so "Top %s" with
        // "scorers" becomes "Top scorers"; without one, the resource text is shown as is.
        binding.tvRankingTitle.setText(argument?.let { context.getString(title).format(it) } ?: kotlin.run { context.getString(title) })
    }

    fun showError(errorMessage: String) {
        // After the reset, the error text takes the rank slot, the "-" placeholder is blanked, and
        // the value stays hidden until the next bind makes it visible again.
        resetViews()
        binding.tvRank.text = errorMessage
        binding.tvFirstName.text = INITIAL_TEXT
        binding.tvValue.visibility = View.GONE
    }

    private companion object {
        const val INITIAL_VALUE = "0"

        const val INITIAL_TEXT = ""

        const val INITIAL_RANK = "1"

        const val INITIAL_FIRST_NAME = "-"

        /**
         * Integer arithmetic gives 765 / 4 = 191, about three quarters opacity.
         */
        const val BACKGROUND_ALPHA = 255 * 3 / 4
    }
}
