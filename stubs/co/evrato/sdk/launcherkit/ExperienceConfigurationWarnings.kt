// Stand-in for the Evrato SDK's ExperienceConfiguration.warnParcelledViewProvidersNotSupported (part
// of the Evrato SDK, not in this tree): warns when a configuration that is parcelled (into an intent
// or fragment arguments) holds view providers, which survive only as weak in-memory references.
package co.evrato.sdk.launcherkit

internal fun ExperienceConfiguration.warnParcelledViewProvidersNotSupported() {
    if (loadingViewProvider != null || errorViewProvider != null) {
        logger.error(
            "Loading/error view providers of a parcelled ExperienceConfiguration are kept only in memory " +
                "and are lost when the process is recreated"
        )
    }
}
