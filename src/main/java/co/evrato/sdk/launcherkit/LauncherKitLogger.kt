/*
 * Declares one module-internal Logger labelled "LauncherKit" for this kit's code.
 */
package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.enums.Logger

internal val logger: Logger = Logger(
    "LauncherKit"
)
