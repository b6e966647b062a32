/*
 * Shows the profile completion web page in a web fragment. onCreateView inflates the binding and
 * passes it to embedLayout. onViewCreated then adds the inherited webView to the binding's content
 * container and has the view model load the page into it. A retry action is registered that loads
 * the same page again.
 */
package com.ixlalia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlalia.databinding.FragmentWebBinding
import com.ixlalia.ui.webview.WebFragment

class ProfileCompletionFragment : WebFragment() {

    private val viewModel: ProfileCompletionViewModel by viewModels()

    private var binding: FragmentWebBinding? = null
    /**
     * Throws if it is read before onCreateView has set binding.
     */
    private val requireBinding get() = requireNotNull(binding)
    private val requireViewModel get() = viewModel

    @Suppress("unused_parameter")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requireBinding.flDflWebContent.addView(this)
            requireViewModel.loadProfileCompletionPage(this)
        }

        addModalMargin()

        // If webView is null when retry runs, the retry does nothing.
        onRetryDo {
            webView?.apply {
                requireViewModel.loadProfileCompletionPage(this)
            }
        }
    }
}
