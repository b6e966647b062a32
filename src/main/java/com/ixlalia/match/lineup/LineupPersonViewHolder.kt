/*
 * Binds one person row of a lineup list to a recycled RecyclerView row view. bind() takes a
 * LineupCell.PersonCell and sets the background, image, description, name layout, event icons with
 * goal counts and skills badge, then stores a click action. The root view's click listener, set
 * once in init, runs that action, which passes the person to the LineupPersonClickListener.
 * Because the holder is reused for other rows, most choices in bind set visibility, text and
 * margins in both arms so values from an earlier person do not linger.
 */
package com.ixlalia.match.lineup

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.Utils
import com.ixlalia.databinding.LineupPersonRowBinding
import com.ixlalia.model.lineup.CoachRole
import com.ixlalia.model.lineup.LineupPerson
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setPlayerImageUrl
import com.ixlalia.util.getFirstName
import com.ixlalia.util.getLastName

class LineupPersonViewHolder(
  private val binding: LineupPersonRowBinding,
  listenerLineup: LineupPersonClickListener
) : RecyclerView.ViewHolder(binding.root),
  View.OnClickListener {

  private val listener = listenerLineup

  // Run on row click; replaced with the bound person's action in bind()
  private var clickAction: () -> Unit = ::noOp

  /**
   * The listener is attached once per holder; only the action it runs changes on each bind, so
   * rebinding never sets a listener again.
   */
  init {
    binding.root.setOnClickListener(this)
  }

  override fun onClick(v: View) {
    clickAction()
  }

  /**
   * Default action, so a click before the first bind does nothing.
   */
  private fun noOp() {}

  private fun onPersonClicked(holder: LineupPersonViewHolder, person: LineupPerson) {
    holder.listener.onLineupPersonItemClick(person)
  }

  fun bind(personCell: LineupCell.PersonCell) {
    val lineupPerson = personCell.lineupPerson

    // Substitutes get the reduced card color from the theme attribute and all others the hard card
    // color.
    binding.root.setBackgroundColor(
      when (personCell.isSubstitute) {
        true -> binding.root.context.theme.attrToColor(R.attr.backgroundColorCardReduced)
        false -> binding.root.context.theme.attrToColor(R.attr.backgroundColorCardHard)
      }
    )

    binding.ivLineupPersonImage.setPlayerImageUrl(lineupPerson.imageUrl)

    when (lineupPerson) {
      is LineupPerson.Player -> {
        binding.tvLineupPersonDescription.apply {
          text = lineupPerson.shirtNumber.toString()
          visibility = View.VISIBLE
        }
      }
      is LineupPerson.Coach -> {
        binding.tvLineupPersonDescription.apply {
          text = when (lineupPerson.coachRole) {
            CoachRole.HEADCOACH -> context.getString(R.string.lineUp_coaches_headcoach)
            // An UNKNOWN role gives an empty label, but the view is still made visible.
            CoachRole.UNKNOWN -> ""
          }
          visibility = View.VISIBLE
        }
      }
    }

    val name = lineupPerson.name
    val firstName = name.getFirstName()
    val lastName = name.getLastName()

    // When both name parts are non-empty, the first name shows and the last name sits 6dp after
    // it; otherwise the first-name view is hidden and the whole name goes in the last-name view
    // with a 12dp margin. Both arms write the margin so a reused row never keeps the other arm's
    // value.
    when {
      firstName.isNotEmpty() && lastName.isNotEmpty() -> {
        binding.tvLineupFirstName.apply {
          text = firstName
          visibility = View.VISIBLE
        }

        binding.tvLineupLastName.apply {
          text = lastName

          val params = this.layoutParams as ViewGroup.MarginLayoutParams
          params.leftMargin = Utils.convertDpToPixel(6f, this.context).toInt()

          this.layoutParams = params
        }
      }
      else -> {
        binding.tvLineupFirstName.visibility = View.GONE

        binding.tvLineupLastName.apply {
          text = lineupPerson.name

          val params = this.layoutParams as ViewGroup.MarginLayoutParams
          params.leftMargin = Utils.convertDpToPixel(12f, this.context).toInt()

          this.layoutParams = params
        }
      }
    }

    val events = personCell.events
    val goalDrawable = events.determineGoalIcon()
    val cardDrawable = events.determineCardIcon()
    val substitutionDrawable = events.determineSubstitutionIcon()

    // A drawable id of 0 means no icon for that event; the card and substitution icons use the
    // same test.
    if (goalDrawable != 0) {
      binding.ivGoalIcon.apply {
        visibility = View.VISIBLE
        setImageResource(events.determineGoalIcon())
      }
      when {
        events.goals.regular <= 1 && events.goals.own == 0 -> {
          binding.tvGoalsOffset.visibility = View.GONE
          binding.tvGoalsCenter.visibility = View.GONE
        }
        events.goals.regular > 1 && events.goals.own == 0 -> {
          binding.tvGoalsOffset.visibility = View.GONE
          binding.tvGoalsCenter.apply {
            visibility = View.VISIBLE
            text = events.goals.regular.toString()
            setTextColor(ContextCompat.getColor(itemView.context, R.color.premium_black))
          }
        }
        events.goals.regular > 1 && events.goals.own >= 1 -> {
          binding.tvGoalsOffset.apply {
            visibility = View.VISIBLE
            text = events.goals.regular.toString()
          }
          binding.tvGoalsCenter.apply {
            visibility = View.GONE
            setTextColor(ContextCompat.getColor(itemView.context, R.color.premium_black))
          }
        }
        events.goals.regular == 0 && events.goals.own > 1 -> {
          binding.tvGoalsOffset.visibility = View.GONE
          binding.tvGoalsCenter.apply {
            visibility = View.VISIBLE
            text = events.goals.own.toString()
            setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
          }
        }
        else -> {
          binding.tvGoalsOffset.visibility = View.GONE
          binding.tvGoalsCenter.visibility = View.GONE
        }
      }
    } else {
      // With no goal icon, both count views are hidden, emptied and reset to black so an earlier
      // row's red own-goal color cannot carry over.
      binding.tvGoalsCenter.apply {
        visibility = View.GONE
        text = null
        setTextColor(ContextCompat.getColor(itemView.context, R.color.premium_black))
      }
      binding.tvGoalsOffset.apply {
        visibility = View.GONE
        text = null
        setTextColor(ContextCompat.getColor(itemView.context, R.color.premium_black))
      }
      binding.ivGoalIcon.apply {
        visibility = View.GONE
        setImageResource(0)
      }
    }

    binding.ivCardIcon.apply {
      if (cardDrawable != 0) {
        this.visibility = View.VISIBLE
        this.setImageResource(cardDrawable)
      } else {
        this.visibility = View.GONE
        this.setImageResource(0)
      }
    }

    binding.ivSubstitutionIcon.apply {
      if (substitutionDrawable != 0) {
        this.visibility = View.VISIBLE
        this.setImageResource(substitutionDrawable)
      } else {
        this.visibility = View.GONE
        this.setImageResource(0)
      }
    }

    binding.cvSkillsBadge.setSkillsCount(personCell.skillsCount)

    // Set last, so a click reports the person bound most recently; the lambda captures this holder
    // and that person.
    clickAction = { onPersonClicked(this, lineupPerson) }
  }
}
