/*
 * Shows a fixed list of player skills as badge rows in a RecyclerView. Each row's text comes from
 * the string resource looked up by the skill's label.
 */
package com.ixlalia.person.profile

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.databinding.ItemPlayerSkillBadgeBinding
import com.ixlalia.model.person.stats.PlayerSkill
import com.ixlalia.util.getStringResource

class SkillsAdapter(private val skills: List<PlayerSkill>) : RecyclerView.Adapter<SkillsAdapter.ViewHolder>() {

    /**
     * The binding is inflated with the parent for layout params but not attached, since
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemPlayerSkillBadgeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(skills[position])
    }

    override fun getItemCount() = skills.size

    class ViewHolder(private val binding: ItemPlayerSkillBadgeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(skill: PlayerSkill) {
            try {
                // A null label is looked up as an empty name rather than skipped.
                binding.tvSkillName.text = itemView.context.getStringResource(skill.label ?: "")
            } catch (notFound: Resources.NotFoundException) {
                // A missing resource is reported as a non-fatal error through the tracking
                // manager, when one is set, instead of failing the bind.
                DFLApplication.getInstance().trackingManager?.logNonFatalError(notFound)
            }
        }
    }
}
