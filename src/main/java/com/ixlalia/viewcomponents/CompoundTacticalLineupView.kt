/*
 * Wraps the tactical lineup view with a headline, a formation name label and a state-info panel.
 * Callers switch between lineup and panel: showEmptyState and showError fill the panel through
 * showStateInfo, which slides it in and hides the lineup, while showContent reverses both
 * visibilities. Player clicks, configs and pitch-side mode pass straight through to
 * cvTacticalLineupView. setTacticalFormationName looks up a localized label for the formation's
 * addition by a resource name built at runtime.
 */
package com.ixlalia.viewcomponents

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalia.ErrorMessage
import com.ixlalia.databinding.ViewCompoundTacticalLineupBinding
import com.ixlalia.match.lineup.Config
import com.ixlalia.match.lineup.TacticalFormationName
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.getStringResourceId
import java.util.Locale

class CompoundTacticalLineupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCompoundTacticalLineupBinding

    /**
     * Loaded once and reused by every showStateInfo call.
     */
    private val stateInfoAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.slide_up_animation)

    init {
        binding = ViewCompoundTacticalLineupBinding.inflate(LayoutInflater.from(context), this)

        // Shadows the context parameter with its Theme so attrToColor resolves theme attributes;
        // getContext() below reaches the real Context.
        val context = context.theme

        binding.iLineupTitle.lineupTitleRow.text =
            getContext().getString(R.string.lineUp_tactical_headline)
        this.setBackgroundColor(context.attrToColor(R.attr.backgroundColorCardHard))
    }

    /**
     * Builds the resource name from the addition: spaces and hyphens become underscores and the
     * text is lowercased with Locale.US so the key does not depend on the device locale, e.g.
     * "Diamond-Shape" gives lineup_tactical_addition_diamond_shape_label. A null addition formats
     * as "null" inside the name.
     */
    private fun getAdditionLabelResId(tacticalFormationAddition: String?): Int {
        val codeString =
            tacticalFormationAddition
                ?.replace(" ", "_")
                ?.replace("-", "_")
                ?.lowercase(Locale.US)
        return context.getStringResourceId("lineup_tactical_addition_%s_label".format(codeString))
    }

    private fun showStateInfo(@DrawableRes imageRes: Int, title: String, message: String) {
        binding.ivStateInfoIcon.setImageResource(imageRes)
        binding.tvStateInfoTitle.text = title
        binding.tvStateInfoMessage.text = message

        // The panel animation starts and the lineup is set to GONE, so the lineup takes no layout
        // space while the panel shows.
        binding.clStateInfo.startAnimation(stateInfoAnimation);
        binding.clStateInfo.visibility = View.VISIBLE

        binding.cvTacticalLineupView.visibility = View.GONE
    }

    /**
     * Sets a listener that gets invoked when a player has been clicked
     *
     * @param func Callback with the player id of the clicked player as parameter.
     */
    fun onPlayerClick(func: ((playerId: String) -> Unit)?) {
        binding.cvTacticalLineupView.onPlayerClick = func
    }

    /** Sets the configuration which the view should apply to all players */
    fun setConfigs(configs: Set<Config>) =
        binding.cvTacticalLineupView.setConfigs(configs)

    fun setTacticalFormationName(tacticalFormationName: TacticalFormationName) {
        // A Resources.NotFoundException from the lookup or getString leaves addition null, so an
        // unknown addition shows the bare name instead of failing.
        val addition = try {
            val additionTokenId = getAdditionLabelResId(tacticalFormationName.nameAddition)
            getContext().getString(additionTokenId)
        } catch (_: Resources.NotFoundException) {
            null
        }

        // The label is appended only to a non-blank name, e.g. "4-4-2" with label "Diamond" shows
        // "4-4-2 Diamond"; a blank name is shown as-is even when a label exists.
        binding.tvFullTacticalFormationName.text =
            if (tacticalFormationName.name.isNotBlank() && addition != null) {
                "${tacticalFormationName.name} $addition"
            } else {
                tacticalFormationName.name
            }
    }

    /**
     * Only swaps visibility back; it does not cancel a running stateInfoAnimation.
     */
    fun showContent() {
        binding.clStateInfo.visibility = View.GONE
        binding.cvTacticalLineupView.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        showStateInfo(
            imageRes = R.drawable.ic_dfl_img_errorstate_connection,
            title = context.getString(R.string.lineUp_average_position_empty_title),
            message = context.getString(R.string.lineUp_average_position_empty_message)
        )
    }

    /**
     * Takes title and text from errorMessage rather than string resources, with the flat-ball
     * icon.
     */
    fun showError(errorMessage: ErrorMessage) =
        showStateInfo(
            R.drawable.ic_df_errorl_flat_ball,
            errorMessage.title,
            errorMessage.text
        )

    /**
     * true draws both pitch halves, as needed for average positions; false draws a single side.
     */
    fun toggleBackgroundPitch(forAveragePositions: Boolean) {
        if (forAveragePositions) {
            binding.cvTacticalLineupView.showBothPitchSides()
        } else {
            binding.cvTacticalLineupView.showSinglePitchSide()
        }
    }
}
