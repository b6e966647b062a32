package com.ixlalia.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlalia.DFLWebview
import com.ixlalia.databinding.ProfilePageBinding

class ProfilePageFragment : WebFragment() {
    private var binding: ProfilePageBinding? = null

    private fun requireBinding(): ProfilePageBinding = requireNotNull(binding)

    private val viewModel: ProfileViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfilePageBinding.inflate(inflater, container, false)
        return super.createContentView(requireBinding(), inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView: DFLWebview? = currentWebView()
        webView?.apply {
            isFocusable = true
            isFocusableInTouchMode = true

            requireBinding().webViewContainer.addView(this)
            viewModel.loadProfile(webView)
        }

        loadContent()

        setOnReloadListener {
            currentWebView()?.let { webview ->
                viewModel.loadProfile(webview)
            }
        }

    }

}
