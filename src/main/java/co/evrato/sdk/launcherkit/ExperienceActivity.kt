/*
 * Shows an experience fragment inside an activity. onCreate reads a core identifier, an optional
 * configuration and an optional request URL from the launching intent. It resolves the Core and a
 * Launcher from these, asks the launcher for a fragment and places that fragment in the container.
 * The activity acts as the fragment's listener and finishes when the dismiss view is tapped.
 */
package co.evrato.sdk.launcherkit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.databinding.ActivityExperienceBinding
import java.net.URL

internal class ExperienceActivity : AppCompatActivity(),
    ExperienceFragmentListener {
    /**
     * Stays null when the request extra is missing or blank.
     */
    private var request: URL? = null
    private lateinit var binding: ActivityExperienceBinding
    private lateinit var launcher: Launcher
    private lateinit var core: Core
    private lateinit var configuration: ExperienceConfiguration

    companion object {
        const val ExperienceActivityCoreIdentifierExtra = "experience_activity_core_identifier_extra"

        const val ExperienceActivityRequestExtra = "experience_activity_request_extra"
        const val ExperienceActivityConfigExtra = "experience_activity_project_config_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing identifier throws here, so the activity cannot start without one.
        val coreIdentifier: String = intent.getStringExtra(ExperienceActivityCoreIdentifierExtra)
            ?: throw RuntimeException("EvratoSDK Core was not set for ExperienceActivity")

        // Extract core, experience configuration and request from the intent
        core = Core.core(coreIdentifier)
        launcher = Launcher.from(core)
        // Falls back to a default ExperienceConfiguration() when the extra is absent.
        configuration = intent.getParcelableExtra(ExperienceActivityConfigExtra)
            ?: ExperienceConfiguration()
        // A non-blank string that is not a valid URL makes URL(it) throw MalformedURLException.
        request = intent.getStringExtra(ExperienceActivityRequestExtra)?.let {
            if (it.isBlank()) {
                null
            } else {
                URL(it)
            }
        }

        val experienceFragment: ExperienceFragment =
            launcher.getExperienceFragment(configuration, request)
        // The listener is assigned before the fragment is attached by the transaction below.
        experienceFragment.listener = this

        binding.dismiss.setOnClickListener { finish() }
        // commitNow applies the replacement synchronously, so the fragment is in place before
        // onCreate returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, experienceFragment)
            .commitNow()
    }
}
