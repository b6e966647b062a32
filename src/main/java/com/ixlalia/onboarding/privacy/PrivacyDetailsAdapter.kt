/*
 * Shows a fixed list of DependencyDetails in a RecyclerView, with one row per entry.
 * onCreateViewHolder inflates a PrivacyDetailsItemBinding row for each holder. onBindViewHolder
 * then passes the entry at the bound position to that holder, which writes the entry's name and
 * description into the row's two text views.
 */
package com.ixlalia.onboarding.privacy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.PrivacyDetailsItemBinding
import com.ixlalia.onboarding.model.domain.DependencyDetails

class PrivacyDetailsAdapter(dependencyDetailsCells: List<DependencyDetails>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dependencies = dependencyDetailsCells

    override fun getItemCount() = dependencies.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(dependencies[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = PrivacyDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: PrivacyDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dependencyDetails: DependencyDetails) {
            binding.softwareName.text = dependencyDetails.name
            binding.softwareDescription.text = dependencyDetails.description
        }
    }
}
