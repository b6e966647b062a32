/*
 * Binds log-in button cells. The two button texts come from the cell, and the clicks open the
 * account listener's login or sign-up selection. The whole button group is shown or hidden based
 * on a FeatureAvailability that can arrive as a bind payload.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.account.AccountListener
import com.ixlalia.databinding.ItemLoginButtonBinding
import com.ixlalia.feature.FeatureAvailability
import com.ixlalia.home.HomeItemCell
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Log-in and sign-up buttons below a snippet whose content needs a login; hidden once the feature
 * (given as payload) is available without login.
 */
class LoginButtonAdapterDelegate(
    private val accountListener: AccountListener
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.LoginButton

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LoginButtonViewHolder(
            ItemLoginButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Only the first FeatureAvailability among the payloads counts; a full bind passes no
        // payloads, so the feature is null there.
        val loginFeature = payloads.filterIsInstance<FeatureAvailability>().firstOrNull()
        (holder as LoginButtonViewHolder).bind(items[position] as HomeItemCell.LoginButton, loginFeature, accountListener)
    }

    class LoginButtonViewHolder(
        private val binding: ItemLoginButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cell: HomeItemCell.LoginButton, loginFeature: FeatureAvailability?, listener: AccountListener) {
            // The buttons stay visible unless the payload says AVAILABLE, so a full bind with a
            // null feature, or any other value, shows them.
            binding.llLoginAndSignup.isVisible = loginFeature != FeatureAvailability.AVAILABLE
            binding.tvButtonLogin.setText(cell.loginButtonText)
            binding.tvButtonSignup.setText(cell.signinButtonText)
            // Both listeners are set on every bind and call the listener passed in from the
            // delegate.
            binding.tvButtonLogin.setOnClickListener { listener.openLoginSelection() }
            binding.tvButtonSignup.setOnClickListener { listener.openSignupSelection() }
        }
    }
}
