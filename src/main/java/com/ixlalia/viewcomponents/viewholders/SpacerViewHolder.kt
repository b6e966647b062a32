/*
 * Holds a spacer row's root view for a RecyclerView; nothing is bound to it.
 */
package com.ixlalia.viewcomponents.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.TinySpacerRowBinding

class SpacerViewHolder(binding: TinySpacerRowBinding) : RecyclerView.ViewHolder(binding.root)
