/*
 * Shows one of the sign-in service's pages in a web view that is created in code and placed into
 * the binding's FrameLayout container. The web view gets JavaScript, DOM storage and an
 * AccountWebViewClient bound to this fragment's nav controller. The view model then loads the page
 * named by the webTarget navigation argument. The back press handler pops the whole account flow,
 * and the binding is held only between onCreateView and onDestroyView.
 */
package com.ixlalia.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlalia.DFLFragment
import com.ixlalia.DFLWebview
import com.ixlalia.databinding.FragmentAccountWebBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sign-in service's account pages (login, sign-up, social login, profile, profile completion)
 * in a [DFLWebview]; [AccountWebViewClient] hands the pages' callbacks back to the app.
 */
class AccountWebFragment : DFLFragment() {

    /** The account page to show. */
    enum class WebTarget { LOGIN, SIGNUP, SSO, PROFILE, PROFILE_COMPLETION }

    private val args: AccountWebFragmentArgs by navArgs()
    private val viewModel: AccountWebViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView; the requireNotNull calls throw if it
     * is used outside that span.
     */
    private var binding: FragmentAccountWebBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountWebBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new web view is made for each created view, so recreating the view loads the page
        // again.
        val webView = DFLWebview(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = AccountWebViewClient(requireContext(), findNavController())
        }
        requireNotNull(binding).flAccountWebContent.addView(webView)
        // Back leaves the account flow: the AccountFragment under this page would only open it again
        onBackPress { with(findNavController()) { if (!popBackStack(com.ixlalia.R.id.accountFragment, true)) popBackStack() } }
        // Only SSO needs an extra argument, the identity provider id from the navigation
        // arguments.
        when (args.webTarget) {
            WebTarget.LOGIN -> viewModel.loadLoginPage(webView)
            WebTarget.SIGNUP -> viewModel.loadSignupPage(webView)
            WebTarget.SSO -> viewModel.loadSingleSignOnPage(webView, args.idpId)
            WebTarget.PROFILE -> viewModel.loadProfilePage(webView)
            WebTarget.PROFILE_COMPLETION -> viewModel.loadProfileCompletionPage(webView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is removed from the container before the reference to the binding is
        // dropped.
        binding?.flAccountWebContent?.removeAllViews()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays on the back stack.
        binding = null
    }
}
