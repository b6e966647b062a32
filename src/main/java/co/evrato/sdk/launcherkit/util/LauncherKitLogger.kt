/*
 * One shared logger tagged "LauncherKit" for the launcher code.
 */
package co.evrato.sdk.launcherkit.util

import co.evrato.sdk.common.enums.Logger

private val logger = Logger("LauncherKit")
fun getLogger() = logger
