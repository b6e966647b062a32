package co.evrato.sdk.launcherkit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.interfaces.Communicable
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.databinding.FragmentExperienceBinding
import co.evrato.sdk.launcherkit.model.Message
import java.net.URL

/**
 * The URL is kept as a string so it fits in the arguments bundle; onCreate turns it back into a
 * URL.
 */
private const val REQUEST = "request"
private const val CONFIGURATION = "configuration"

class ExperienceFragment : Fragment() {

    /**
     * Held only in memory, so a fragment rebuilt from saved state has no listener until one is set
     * again.
     */
    var listener: ExperienceFragmentListener? = null

    // Null until the view is created and again after it is destroyed
    val experienceView: ExperienceView?
        get() = _experienceView
    private var _experienceView: ExperienceView? = null
    private lateinit var binding: FragmentExperienceBinding
    /**
     * Set only by newInstance and never put in the arguments, so onViewCreated needs an instance
     * from newInstance.
     */
    private lateinit var core: Core
    private var request: URL? = null
    private lateinit var configuration: ExperienceConfiguration

    /**
     * Each view event is sent on with the fragment as the sender. Events are dropped while
     * listener is null.
     */
    private val experienceViewListener = object : ExperienceViewListener {
        override fun onStartLoading(experienceView: ExperienceView) {
            listener?.onStartLoading(this@ExperienceFragment)
        }

        override fun onEndLoading(experienceView: ExperienceView) {
            listener?.onEndLoading(this@ExperienceFragment)
        }

        override fun onFailLoading(experienceView: ExperienceView, error: EvratoSdkError) {
            listener?.onFailLoading(this@ExperienceFragment, error)
        }

        override fun onMessage(experienceView: ExperienceView, message: Message) {
            listener?.onMessage(this@ExperienceFragment, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A request is optional: the newInstance overload without a URL leaves it null.
            it.getString(REQUEST)?.let { urlPath ->
                request = URL(urlPath)
            }
            // A missing configuration throws here. If there are no arguments at all, it stays
            // uninitialized until onViewCreated reads it.
            configuration = it.getParcelable(CONFIGURATION) ?: throw Exception("Configuration not provided")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExperienceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _experienceView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _experienceView = binding.experienceView


        binding.experienceView.initialize(
                core,
                configuration,
                request
        )
        // The listener is attached before loadRequest, so it is already in place when loading
        // begins.
        binding.experienceView.setListener(experienceViewListener)
        binding.experienceView.loadRequest()
    }

    /**
     * Requests more content to fill the feed.
     */
    fun requestMoreData() {
        // This needs binding, which onCreateView sets. Calling it earlier throws.
        binding.experienceView.requestMoreData()
    }

    /**
     * Send a request
     *
     * @param action String to identify your custom request
     * @param payload Map of values to pass with the request
     * @param timeout Optional, the time in milliseconds for the request to timeout
     * @param completion a closure in which you receive the result
     */
    fun sendRequest(
        action: String,
        payload: Map<String, Any>,
        timeout: Long = Communicable.DEFAULT_TIMEOUT,
        completion: (Result<Map<String, Any>>) -> Unit
    ) {
        binding.experienceView.sendRequest(
                action,
                payload,
                timeout,
                completion
        )
    }

    /**
     * Loads the experience from a new URL in the existing [ExperienceView].
     *
     * @param url The url from which to load the experience
     */
    fun loadRequest(url: URL) {
        // The URL is also stored on the fragment, so a view created again later is initialized
        // with the newest request.
        request = url
        binding.experienceView.request = request
        binding.experienceView.loadRequest()
    }

    companion object {
        /**
         * Initialize and return a fragment
         *
         * @param core A fully configured [Core]
         * @param url The URL to load into the [Experience][co.evrato.sdk.experience.Experience]
         * @param configuration Configuration specific to the loading of the [Experience][co.evrato.sdk.experience.Experience]
         * @return an instance of [ExperienceFragment]
         */
        @JvmStatic
        fun newInstance(
            core: Core,
            url: URL,
            configuration: ExperienceConfiguration
        ): ExperienceFragment {
            return ExperienceFragment().apply {
                this.core = core
                arguments = Bundle().apply {
                    putString(REQUEST, url.toString())
                    putParcelable(CONFIGURATION, configuration)
                }
                configuration.warnParcelledViewProvidersNotSupported()
            }
        }

        /**
         * Initialize and return a fragment
         *
         * @param core A fully configured [Core]
         * @param configuration Configuration specific to the loading of the [Experience][co.evrato.sdk.experience.Experience]
         * @return an instance of [ExperienceFragment]
         */
        @JvmStatic
        fun newInstance(
            core: Core,
            configuration: ExperienceConfiguration
        ): ExperienceFragment {
            return ExperienceFragment().apply {
                    this.core = core
                arguments = Bundle().apply {
                    putParcelable(CONFIGURATION, configuration)
                }
                configuration.warnParcelledViewProvidersNotSupported()
            }
        }
    }
}
