/*
 * Lists match notification preferences as rows with a label, an icon and a toggle, and reports the
 * user's toggles to a listener. When MatchNotificationType recognizes a setting id, the label and
 * icon come from that type. Otherwise they come from a translation key built from the id, paired
 * with a generic news icon. A toggle sends a new preference built only from the setting id and the
 * new checked state.
 */
package com.ixlalia.more.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemNotificationPreferenceBinding
import com.ixlalia.more.notifications.model.MatchNotificationsPreference
import com.ixlalia.more.notifications.model.Setting
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.loadByLokaliseDirectly

class MatchNotificationsPreferencesAdapter(private val listener: PreferencesListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property with no custom setter, so rows show a newly assigned list only
     * after the adapter is told its data changed.
     */
    var preferences: List<MatchNotificationsPreference> = listOf()

    override fun getItemCount(): Int = preferences.count()

    /**
     * The cast holds because onCreateViewHolder only ever creates this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationsPreferencesViewHolder).bind(preferences[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNotificationPreferenceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationsPreferencesViewHolder(binding, listener)
    }

    class NotificationsPreferencesViewHolder(
        private val binding: ItemNotificationPreferenceBinding,
        private val listener: PreferencesListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun bindFallbackLabel(preference: MatchNotificationsPreference) {
            // Every "matches_" in the id is removed, so "matches_corner" gives the key
            // "more_pushCenter_corner_label".
            val lokaliseKey = "more_pushCenter_${preference.setting.id.replace("matches_", "")}_label"
            binding.tvLabel.loadByLokaliseDirectly(lokaliseKey)
            binding.ivIcon.setImageResource(R.drawable.ic_attr_color_preferences_news)
        }

        fun bind(preference: MatchNotificationsPreference) {
            binding.toggle.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed) {
                    // Only the id and the new checked state are carried into the preference sent
                    // to the listener.
                    listener.onMatchPreferenceChecked(
                        MatchNotificationsPreference(Setting(preference.setting.id, isChecked))
                    )
                }
            }
            val notificationType = MatchNotificationType.fromApiId(preference.setting.id)
            if (notificationType != null) {
                binding.tvLabel.setText(notificationType.titleRes)
                binding.ivIcon.setImageResource(notificationType.iconRes)
            } else {
                bindFallbackLabel(preference)
            }
            binding.toggle.isChecked = preference.setting.isChecked
        }
    }

    interface PreferencesListener {
        fun onMatchPreferenceChecked(preference: MatchNotificationsPreference)
    }
}
