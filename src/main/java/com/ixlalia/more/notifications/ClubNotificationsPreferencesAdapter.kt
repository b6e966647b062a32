/*
 * Shows club notification preferences in a RecyclerView, one row per club with its logo, short
 * name and a toggle, and reports the user's toggles to a listener. The adapter reads rows from its
 * public list, builds each row from an inflated binding, and the view holder fills it in bind. A
 * toggle sends the listener a copy of the preference with the new checked state; the adapter's own
 * list is left unchanged.
 */
package com.ixlalia.more.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemClubNewsNotificationPreferenceBinding
import com.ixlalia.more.notifications.model.ClubNotificationPreference
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.util.getShortClubName

class ClubNotificationsPreferencesAdapter(private val listener: ClubPreferencesListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property with no custom setter, so rows show a newly assigned list only
     * after the adapter is told its data changed.
     */
    var preferences: List<ClubNotificationPreference> = listOf()

    override fun getItemCount(): Int = preferences.count()

    /**
     * The cast holds because onCreateViewHolder only ever creates this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClubNotificationPreferenceViewHolder).bind(preferences[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemClubNewsNotificationPreferenceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClubNotificationPreferenceViewHolder(binding, listener)
    }

    class ClubNotificationPreferenceViewHolder(
        private val binding: ItemClubNewsNotificationPreferenceBinding,
        private val listener: ClubPreferencesListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(preference: ClubNotificationPreference) {
            val context = itemView.context

            // Dashes in the setting id become underscores before the name lookup, so "a-b" is
            // looked up as "a_b".
            val shortClubName = context.getShortClubName(preference.setting.id.replace("-", "_"))

            with(binding) {
                ivClubLogo.setImageUrl(preference.clubLogoUrl)
                tvLabel.text = shortClubName

                binding.toggle.isChecked = preference.setting.isChecked
                binding.toggle.setOnCheckedChangeListener { button, isChecked ->
                    if (button.isPressed) {
                        // The listener gets a copy, so the bound preference and the adapter's list
                        // keep their old state.
                        listener.onClubPreferenceChecked(
                            preference.copy(
                                setting = preference.setting.copy(
                                    isChecked = isChecked
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    interface ClubPreferencesListener {
        fun onClubPreferenceChecked(preference: ClubNotificationPreference)
    }
}
