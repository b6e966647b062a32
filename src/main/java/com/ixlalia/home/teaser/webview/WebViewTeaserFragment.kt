/*
 * Shows a teaser's web page in the inherited webView and reports a screen view for that teaser.
 * The URL and id come from WebViewTeaserFragmentArgs, read lazily on first use. The binding exists
 * only from onCreateView onward.
 */
package com.ixlalia.home.teaser.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentWebBinding
import com.ixlalia.home.teaser.TeaserViewModel
import com.ixlalia.ui.webview.WebFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewTeaserFragment : WebFragment() {
  private var bindingOrNull: FragmentWebBinding? = null

  private val navArgs: WebViewTeaserFragmentArgs by navArgs()

  private val teaserUrl: String by lazy {
    navArgs.teaserUrl
  }

  private val teaserId: String by lazy {
    navArgs.teaserId
  }

  private val viewModel: TeaserViewModel by viewModel()

  /**
   * requireNotNull throws IllegalArgumentException if this is read before onCreateView sets
   * bindingOrNull.
   */
  private val binding: FragmentWebBinding
    get() = requireNotNull(bindingOrNull)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    bindingOrNull = FragmentWebBinding.inflate(inflater, container, false)
    return embedLayout(binding, inflater, container)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.flDflWebContent.addView(webView)
    // The same lambda loads the page now and is passed to onRetryDo, so whatever onRetryDo runs
    // targets the same teaserUrl.
    val openTeaserLink = { loadWebLink(teaserUrl) }
    openTeaserLink()
    onRetryDo(openTeaserLink)
  }

  override fun trackScreen(trackingManager: DFLTrackingManager) {
    // trackingManager is ignored. The view is reported through the view model, keyed by teaserId.
    viewModel.trackScreenView(teaserId)
  }
}
