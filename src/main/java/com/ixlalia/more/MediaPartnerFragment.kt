/*
 * Shows a web page inside this fragment's layout. It adds the inherited webView to the
 * flDflWebContent container and loads a link keyed by the partners string resource. A retry hook
 * reloads that same link. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixlalia.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalia.databinding.FragmentWebBinding
import com.ixlalia.ui.R
import com.ixlalia.ui.webview.WebFragment

class MediaPartnerFragment : WebFragment() {
    private var _binding: FragmentWebBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebBinding.inflate(inflater, container, false)
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the web view from the container before the binding is dropped; Android lets a
        // view have only one parent, so if the same webView instance is added again later, addView
        // would otherwise throw IllegalStateException.
        binding.flDflWebContent.removeAllViews()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.flDflWebContent.addView(webView)
        addModalMargin()
        val title = getString(R.string.more_tvPartners_link)
        loadWebLink(title)

        // The retry reuses the title resolved above, so a retry loads the same link as the first
        // attempt.
        onRetryDo { loadWebLink(title) }
    }
}
