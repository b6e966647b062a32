/*
 * A bottom sheet fragment that inflates its layout in onCreateView, fills title and body from its
 * constructor in onViewCreated, and drops the binding in onDestroyView. Tracking happens only if
 * setTrackingParameters was called before the view is created. In that case an impression is
 * tracked on every view creation, and a banner tap tracks both a banner click and an outbound link
 * click.
 */
package com.ixlalia.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlalia.DFLApplication
import com.ixlalia.awsMatchFactsLinkContext
import com.ixlalia.databinding.DialogMatchFactsInfoBinding

/**
 * Bottom sheet explaining a match fact (stats, rankings, player skills) with the Match Facts banner.
 * With tracking parameters set, showing the sheet and tapping its banner are tracked for that
 * screen and scene.
 */
class MatchFactsInfoDialog(
    private val title: String,
    private val body: CharSequence,
) : BottomSheetDialogFragment() {

    private var binding: DialogMatchFactsInfoBinding? = null
    private var screen: String? = null
    private var scene: String? = null

    /**
     * Call before the sheet's view is created. onViewCreated copies both values into locals, so
     * later calls change neither the impression nor the click handler of the current view.
     */
    fun setTrackingParameters(screen: String, scene: String) {
        this.screen = screen
        this.scene = scene
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogMatchFactsInfoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.matchFactsInfoTitle.text = title
        binding.matchFactsInfoBody.text = body

        // The manager may be null; then the tracking calls are skipped, although the banner click
        // handler is still installed.
        val trackingManager = DFLApplication.instance.trackingManager
        val screen = screen
        val scene = scene
        if (screen != null && scene != null) {
            trackingManager?.trackAwsMatchFactsBannerImpression(screen, scene)
            binding.cvAwsMatchFactsBanner.onClick = { uri ->
                trackingManager?.trackAwsMatchFactsBannerClick(screen, scene)
                trackingManager?.trackOutboundClick(screen, uri.toString(), awsMatchFactsLinkContext)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to drop its view
        // references.
        binding = null
    }
}
