/*
 * Picks Adjust's sandbox environment and verbose logging for every stage except Production, which
 * gets the production environment and error-only logging.
 */
package com.ixlalia.privacy.sdks

import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ixlalia.util.Stage

object AdjustMode {
    private val stage get() = com.ixlalia.util.stage

    /**
     * Both values are computed once, on first use of the object, so a later change in stage is not
     * picked up.
     */
    val environment = when(stage) {
        Stage.Development,
        Stage.Approval,
        Stage.Unknown    -> AdjustConfig.ENVIRONMENT_SANDBOX

        Stage.Production -> AdjustConfig.ENVIRONMENT_PRODUCTION
    }

    val logLevel = when(stage) {
        Stage.Development, Stage.Approval, Stage.Unknown -> LogLevel.VERBOSE
        Stage.Production                                 -> LogLevel.ERROR
    }
}
