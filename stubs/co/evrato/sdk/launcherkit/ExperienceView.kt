// Stand-in for the Evrato SDK's co.evrato.sdk.launcherkit.ExperienceView (part of the Evrato SDK, not
// in this tree), written from its callers (Launcher, ExperienceFragment, the bridge, the web clients
// and the app): a view holding the experience's WebView under an overlay for the loading and error
// views. It fetches the project's embed URL (launcherkit FetchServiceImpl over the core's options),
// loads it with the experience's query (host, project, event, bridge id, parameters), joins the page
// to SdkCommunicationBridge through a JavaScript interface (the page posts JSON messages to
// window.evratoSdkBridge.postMessage, the SDK answers through window.evratoSdk.receiveMessage) and
// passes the page's events to its ExperienceViewListener.
package co.evrato.sdk.launcherkit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.extensions.URLExtensions
import co.evrato.sdk.common.interfaces.Communicable
import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.common.models.ErrorType
import co.evrato.sdk.common.utils.Execute
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.comm.CommunicationBridgeListener
import co.evrato.sdk.launcherkit.comm.JSEvaluator
import co.evrato.sdk.launcherkit.comm.SdkCommunicationBridge
import co.evrato.sdk.launcherkit.data.FetchService
import co.evrato.sdk.launcherkit.data.FetchServiceImpl
import co.evrato.sdk.launcherkit.databinding.LauncherErrorViewBinding
import co.evrato.sdk.launcherkit.databinding.LauncherLoadingViewBinding
import co.evrato.sdk.launcherkit.delegate.ExperienceCommsBridgeDelegate
import co.evrato.sdk.launcherkit.delegate.IdentifyCommsBridgeDelegate
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.model.MessageKeys
import co.evrato.sdk.launcherkit.model.ShareContent
import co.evrato.sdk.launcherkit.storage.SharedStorage
import co.evrato.sdk.launcherkit.util.ExperienceViewCookieHandler
import co.evrato.sdk.launcherkit.util.ExperienceViewLoadTimer
import co.evrato.sdk.launcherkit.util.ExperienceViewShareHandler
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExperienceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), Communicable {

    constructor(
        context: Context,
        core: Core,
        request: URL?,
        configuration: ExperienceConfiguration
    ) : this(context) {
        initialize(core, configuration, request)
    }

    constructor(context: Context, core: Core, configuration: ExperienceConfiguration) :
        this(context, core, null, configuration)

    /** The WebView showing the experience. */
    val webView: WebView = WebView(context)

    /** The URL to load instead of the project's embed URL, when set. */
    var request: URL? = null

    val listener: ExperienceViewListener?
        get() = _listener
    private var _listener: ExperienceViewListener? = null

    val state: ExperienceViewState
        get() = stateMachine.currentState

    private val bridgeId = UUID.randomUUID().toString()
    private val overlay = FrameLayout(context)
    private val stateMachine = ExperienceViewStateMachine()
    private val loadTimer = ExperienceViewLoadTimer()
    private val fetchService: FetchService = FetchServiceImpl()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loadJob: Job? = null
    private var loadingViewHandler: LoadingViewHandler? = null
    private lateinit var core: Core
    private lateinit var configuration: ExperienceConfiguration

    private val jsEvaluator = object : JSEvaluator {
        override fun evaluateJavascript(jsFunction: String, response: (String) -> Unit) {
            Execute.onMainThread { webView.evaluateJavascript(jsFunction) { response(it.orEmpty()) } }
        }
    }

    private val bridgeListener = object : CommunicationBridgeListener {
        override fun onMessage(message: Message) {
            listener?.onMessage(this@ExperienceView, message)
        }

        override fun onReady() {
            listener?.onReady(this@ExperienceView)
        }

        override fun onStorageRead(message: Message, key: String) {
            val value = storage.read(key)
            respond(message, if (value == null) emptyMap() else mapOf(MessageKeys.value to value))
        }

        override fun onStorageWrite(message: Message, key: String, value: String) {
            storage.write(key, value)
            respond(message, emptyMap())
        }

        override fun onStorageClear(message: Message) {
            storage.clear()
            respond(message, emptyMap())
        }

        override fun onStorageRemove(message: Message, key: String) {
            storage.remove(key)
            respond(message, emptyMap())
        }

        override fun onMoreDataRequested() {
            listener?.onMoreDataRequested(this@ExperienceView)
        }

        override fun onShare(message: Message) {
            val url = message.payload["url"]?.toString() ?: return
            val shareContent = ShareContent(
                url = url,
                title = message.payload["title"] as? String,
                description = message.payload["description"] as? String,
                imageUrl = message.payload["imageUrl"] as? String,
            )
            if (configuration.showsDefaultShareSheet) {
                ExperienceViewShareHandler.openShareSheet(context, shareContent)
            }
            listener?.onShare(this@ExperienceView, shareContent)
        }

        override fun onUILoaded() {
            listener?.onUILoaded(this@ExperienceView)
        }

        override fun onIntrinsicSizeChanged(width: Float, height: Float) {
            if (configuration.autoresizesHeight) {
                layoutParams?.let {
                    it.height = (height * resources.displayMetrics.density).toInt()
                    layoutParams = it
                }
            }
            listener?.onIntrinsicSizeChanged(this@ExperienceView, width, height)
        }
    }

    private val bridge = SdkCommunicationBridge(jsEvaluator, bridgeListener, bridgeId)
    private val identifyDelegate = IdentifyCommsBridgeDelegate(bridge)
    private val storage by lazy {
        SharedStorage(context, STORAGE_PREFIX + core.options.projectUUID.ifEmpty { core.name })
    }

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        bridge.internalListener = ExperienceViewInitClosure()
        bridge.registerDelegate(ExperienceCommsBridgeDelegate(bridgeListener))
        bridge.registerDelegate(identifyDelegate)
        stateMachine.setStateMachineListener(object : ExperienceViewStateMachine.Listener {
            override fun onStateChange(previousState: ExperienceViewState, newState: ExperienceViewState) {
                Execute.onMainThread {
                    loadingViewHandler?.setState(newState)
                    when (newState) {
                        ExperienceViewState.LOADING -> listener?.onStartLoading(this@ExperienceView)
                        ExperienceViewState.LOADED -> listener?.onEndLoading(this@ExperienceView)
                        else -> {}
                    }
                }
            }
        })
    }

    /** Sets the core, configuration and optional custom URL of the experience and prepares the WebView. */
    fun initialize(core: Core, configuration: ExperienceConfiguration, request: URL? = null) {
        this.core = core
        this.configuration = configuration
        this.request = request
        configuration.backgroundColor?.let { webView.setBackgroundColor(it) }
        loadingViewHandler = if (configuration.supportsLoadingState) {
            LoadingViewHandler(overlay, withDefaultStateViews(configuration)).apply {
                onRefreshListener = OnClickListener { reload() }
            }
        } else {
            null
        }
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = configuration.allowsPopupBehavior
            setSupportMultipleWindows(true)
            removeWebviewIdentifierFromUserAgent()
        }
        ExperienceViewCookieHandler.acceptCookieFor(webView)
        webView.addJavascriptInterface(bridge, JS_INTERFACE_NAME)
        webView.webViewClient = ExperienceWebViewClient()
        val activity = context.findActivity()
        webView.webChromeClient = if (activity != null) {
            ExperienceWebChromeClientFullScreen(
                activity,
                ExperienceViewAllowFullScreenVideosInActivityCallbackClosure1x1(this),
                configuration.launchesURLsWithBlankTargetToChrome
            )
        } else {
            ExperienceWebChromeClient(ExperienceViewFullScreenCallback(this), configuration.allowsPopupBehavior)
        }
    }

    fun setListener(listener: ExperienceViewListener?) {
        _listener = listener
    }

    /** Lets the page use [identify] (credentials, session signature, user data). */
    fun setIdentify(identify: IdentifyKitApi?) {
        identifyDelegate.identify = identify
    }

    /** Loads the experience: the custom [request] when set, else the project's embed URL. */
    fun loadRequest() {
        if (!::core.isInitialized) {
            onLoadingError(IllegalStateException("ExperienceView is not initialized"))
            return
        }
        loadJob?.cancel()
        stateMachine.transitionToLoading()
        val errorHandler = CoroutineExceptionHandler { _, error -> onLoadingError(error) }
        loadJob = scope.launch(errorHandler) {
            val base = request ?: try {
                // the fetch services run their requests in the caller's context: keep them off the main thread
                withContext(Dispatchers.IO) { fetchService.getEmbedUrl(core) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw EvratoSdkError(ErrorType.ERROR_FETCHING_EMBED_URL, e)
            }
            val url = experienceUrl(base).toString()
            stateMachine.transitionToLoading(url)
            webView.loadUrl(url)
        }
    }

    /** Loads the experience again, e.g. after a loading error. */
    fun reload() {
        loadRequest()
    }

    /** Asks the experience for more content to fill its feed. */
    fun requestMoreData() {
        bridge.sendMessage("requestMoreData", emptyMap(), Message.MessageSource.sdk)
    }

    override fun sendMessage(action: String, payload: Map<String, Any>) {
        bridge.sendMessage(action, payload, Message.MessageSource.user)
    }

    override fun sendRequest(
        action: String,
        payload: Map<String, Any>,
        timeout: Long,
        completion: (Result<Map<String, Any>>) -> Unit
    ) {
        bridge.sendRequest(action, payload, Message.MessageSource.user, timeout, completion)
    }

    /** Shows the error state and tells the listener that loading failed. */
    fun onLoadingError(exception: Throwable) {
        if (exception is CancellationException) return
        Execute.onMainThread {
            val error = exception as? EvratoSdkError ?: EvratoSdkError(
                ErrorType.ERROR_FETCHING_EMBED_URL,
                exception as? Exception ?: Exception(exception)
            )
            loadingViewHandler?.lastKnownError = exception.message ?: error.toString()
            stateMachine.transitionToErrorLoadingEmbedUrl()
            listener?.onFailLoading(this, error)
        }
    }

    private fun respond(message: Message, payload: Map<String, Any>) {
        bridge.respondToRequest(message, payload, Message.MessageSource.sdk)
    }

    private fun experienceUrl(base: URL): URL = with(URLExtensions) {
        var url = base
            .appendQueryIfMissing("h" to core.options.host)
            .appendQueryIfMissing("p" to core.options.projectUUID)
        configuration.eventId?.let { url = url.appendQueryIfMissing("e" to it) }
        url = url
            .appendQueryIfMissing("micHideHeaderAndFooter" to configuration.hidesHeadersAndFooters.toString())
            .appendQueryIfMissing("micBridgeId" to bridgeId)
        configuration.parameters?.forEach { (key, value) -> url = url.appendQuerySafely(key to value) }
        url
    }

    // The SDK's own loading and error views stand in when the configuration brings none.
    private fun withDefaultStateViews(configuration: ExperienceConfiguration): ExperienceConfiguration {
        val inflater = LayoutInflater.from(context)
        return configuration.copy(
            loadingViewProvider = configuration.loadingViewProvider ?: {
                LauncherLoadingViewBinding.inflate(inflater, overlay, false).root
            },
            errorViewProvider = configuration.errorViewProvider ?: { message ->
                LauncherErrorViewBinding.inflate(inflater, overlay, false).apply { errorText.text = message }.root
            }
        )
    }

    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    private inner class ExperienceWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            loadTimer.onPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            logger.log("Experience page loaded in ${loadTimer.onPageFinished()} ms: $url")
            if (stateMachine.currentState == ExperienceViewState.LOADING) {
                stateMachine.transitionToLoaded()
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            failMainFrame(request, "${error.errorCode} ${error.description}")
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            failMainFrame(request, "HTTP ${errorResponse.statusCode} ${errorResponse.reasonPhrase.orEmpty()}")
        }

        private fun failMainFrame(request: WebResourceRequest, reason: String) {
            if (!request.isForMainFrame) return
            loadingViewHandler?.lastKnownError = reason
            val before = stateMachine.currentState
            stateMachine.transitionToError(true, request.url.toString())
            if (before != ExperienceViewState.FAILED && stateMachine.currentState == ExperienceViewState.FAILED) {
                listener?.onFailLoading(
                    this@ExperienceView,
                    EvratoSdkError(ErrorType.FAILED_TO_LOAD_RESOURCE, Exception(reason))
                )
            }
        }
    }

    companion object {
        /** The name under which the page finds the SDK's bridge (window.evratoSdkBridge). */
        const val JS_INTERFACE_NAME = "evratoSdkBridge"
        private const val STORAGE_PREFIX = "evrato_experience_"
    }
}
