/*
 * Shows an article inside the web view supplied by WebFragment, loading the navigation URL with a
 * fixed query appended. Once the view exists it adds the web view to the layout, makes retry
 * reload the same URL, shows a share button and reports a view event if the needed navigation
 * arguments are present. Sharing records a share event when it can, opens a share intent, and on
 * returning asks the view model to request a store review. The binding is set in onCreateView, and
 * every later getBinding call depends on that.
 */
package com.ixlalia.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.ixlalia.MediaType
import com.ixlalia.TriggerSource
import com.ixlalia.databinding.FragmentWebBinding
import com.ixlalia.ui.webview.WebFragment
import com.ixlalia.util.ShareUtils
import com.ixlalia.util.appendQuery
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleFragment : WebFragment() {

    private val navArgs: ArticleFragmentArgs by navArgs()
    /**
     * Built once on first use, so loading, retry, sharing and share tracking all use the same URL
     * with SHOW_EVRATO appended.
     */
    private val fullArticleUrl by lazy {
        navArgs.articleUrl.appendQuery(SHOW_EVRATO)
    }
    private val viewModel: ArticleViewModel by viewModel()

    private var binding: FragmentWebBinding? = null

    /**
     * Registered while the fragment is constructed, as the activity result API requires; the
     * result is ignored, so any return from the share sheet triggers the review request.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.requestPlayStoreReview(requireActivity(), SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setAddShareButtonMargin(true)
        binding = FragmentWebBinding.inflate(inflater, container, false)
        // binding must be assigned on the line above, because getBinding throws when it is null.
        return embedLayout(getBinding(), inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView?.apply {
            isFocusable = true
            // Making the web view focusable in touch mode lets the page take focus from a tap, for
            // example in text fields.
            isFocusableInTouchMode = true
        }

        getBinding().flDflWebContent.addView(webView)
        // Captured once so the retry action reloads exactly the URL first loaded.
        val articleUrl = fullArticleUrl
        loadWebLink(articleUrl)
        onRetryDo { loadWebLink(articleUrl) }

        setupShareButton()
        trackArticleView()
    }

    private fun getBinding() = requireNotNull(binding)

    /**
     * Returns false when the fragment has no arguments or the flag is absent.
     */
    private fun isStartedFromPush() = arguments?.getBoolean(STARTED_FROM_PUSH, false) ?: false

    /**
     * Nothing is tracked if media id, title or type is null; the trigger source must also be
     * present unless the screen came from a push.
     */
    private fun trackArticleView() {
        val mediaId = navArgs.mediaId ?: return
        val mediaTitle = navArgs.mediaTitle ?: return
        val mediaType = navArgs.mediaType ?: return
        // Opened from a push, the source is PUSH even if navArgs.triggerSource is null; otherwise
        // a null source ends tracking here.
        val triggerSource =
            if (isStartedFromPush()) TriggerSource.PUSH.value else navArgs.triggerSource ?: return

        viewModel.onArticleEvent(
            articleEvent = ArticleEvent.ArticleViewEvent(
                screenName = SCREEN_NAME,
                articleUrl = navArgs.articleUrl,
                mediaId = mediaId,
                mediaTitle = mediaTitle,
                mediaType = mediaType,
                triggerSource = triggerSource
            )
        )
    }

    private fun setupShareButton() = with(getBinding()) {
        fabShare.visibility = View.VISIBLE
        fabShare.setOnClickListener { shareArticle(it) }
    }

    private fun shareArticle(view: View) {
        val mediaId = navArgs.mediaId
        val mediaTitle = navArgs.mediaTitle
        // The share event needs both id and title, but the share sheet opens whether or not it was
        // tracked.
        if (mediaId != null && mediaTitle != null) {
            viewModel.trackShareEvent(
                eventLabel = fullArticleUrl,
                screenName = SCREEN_NAME,
                mediaType = MediaType.ARTICLE,
                mediaId = mediaId,
                mediaTitle = mediaTitle
            )
        }
        val shareIntent = ShareUtils.createArticleShareIntent(requireContext(), fullArticleUrl)
        shareLauncher.launch(shareIntent)
    }

    companion object {
        private const val SHOW_EVRATO = "showEvrato=true"
        /**
         * Read from the raw arguments bundle rather than through navArgs.
         */
        private const val STARTED_FROM_PUSH = "STARTED FROM PUSH"
        const val SCREEN_NAME = "Article"
    }
}
