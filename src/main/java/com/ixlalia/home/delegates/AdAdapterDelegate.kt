/*
 * Shows HomeItemCell.Ad cells of the feed as ad banners. The delegate only routes calls: it picks
 * the ad cells, inflates the snippet, passes each cell to AdViewHolder.bind and calls release when
 * a holder is recycled. Each holder keeps its current AdManagerAdView and that view's unit id.
 * bind uses these to keep a loaded banner when the unit is the same, and to replace the banner
 * when it is not. The ad snippet stays hidden until the ad listener reports a load.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.ConsentAwareAdRequest
import com.ixlalia.databinding.SnippetAdBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.viewcomponents.ItemCell
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** An ad slot of the feed: a banner of the item's ad unit, shown once an ad has loaded. */
class AdAdapterDelegate : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.Ad

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AdViewHolder(SnippetAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as AdViewHolder).bind(items[position] as HomeItemCell.Ad)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as AdViewHolder).release()
    }

    class AdViewHolder(private val binding: SnippetAdBinding) : RecyclerView.ViewHolder(binding.root) {

        private var adView: AdManagerAdView? = null
        private var adUnitId: String? = null

        fun bind(adCell: HomeItemCell.Ad) {
            val unitId = adCell.ad.addUnitId
            // A cell without a unit id only hides the slot and returns, so no ad request is made
            // for it.
            if (unitId.isNullOrEmpty()) {
                showAd(false)
                return
            }
            // Binding the same unit again, for example after a list update, keeps the banner
            // already loaded instead of sending a new request.
            if (adView != null && unitId == adUnitId) return

            // The old banner is destroyed and taken out of the container before the new one is
            // added, so the container holds at most one banner, hidden until it loads.
            adView?.destroy()
            binding.homeAdViewContainer.removeAllViews()
            showAd(false)

            val context = binding.root.context
            adUnitId = unitId
            adView = AdManagerAdView(context).apply {
                // The request accepts any of the three sizes, so the loaded banner's height can
                // differ from one load to the next.
                setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE)
                this.adUnitId = unitId
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        showAd(false)
                    }

                    override fun onAdLoaded() {
                        showAd(true)
                    }
                }
                loadAd(ConsentAwareAdRequest.build(context))
            }
            binding.homeAdViewContainer.addView(adView)
        }

        /**
         * Clearing adView and adUnitId makes the next bind build a fresh banner, even for the unit
         * it had before.
         */
        fun release() {
            adView?.destroy()
            adView = null
            adUnitId = null
            binding.homeAdViewContainer.removeAllViews()
            showAd(false)
        }

        private fun showAd(isVisible: Boolean) {
            binding.adSnippet.isVisible = isVisible
        }
    }
}
