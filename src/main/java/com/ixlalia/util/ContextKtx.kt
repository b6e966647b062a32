package com.ixlalia.util

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.handleImplicitIntent
import com.lokalise.sdk.LokaliseResources

private const val VIBRATION_MILLIS = 50L

/**
 * A short vibration that confirms an action (e.g. a match subscription).
 */
fun Context.vibrate() {
    getSystemService(Vibrator::class.java)
        ?.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
}

/** Package of the league's Fantasy Manager app, which the More screen and the match stats link to. */
const val FANTASY_MANAGER_PACKAGE = "com.ixlalia.fantasymanager"

fun getClipboardManager(context: Context): ClipboardManager =
    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

fun Context.isFantasyManagerInstalled(): Boolean =
    try {
        packageManager.getPackageInfo(FANTASY_MANAGER_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/** Opens the Fantasy Manager app when it is installed, else its store page. */
fun Context.launchFantasyManagerIfPossible() {
    val intent = packageManager.getLaunchIntentForPackage(FANTASY_MANAGER_PACKAGE)
        ?: Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_fantasyManager_link)))
    handleImplicitIntent(intent)
}

/** The text of the string resource (or Lokalise key) [resourceName]; the name itself when there is none. */
fun Context.getStringResource(resourceName: String): String =
    LokaliseResources(this).getString(resourceName) ?: resourceName

/** The short name of a club, from its id in resource form (e.g. DFL_CLU_000007); the id when the club has none. */
fun Context.getShortClubName(clubResourceId: String): String =
    LokaliseResources(this).getString("${clubResourceId}_shortName") ?: clubResourceId

/** The three-letter code of a club from its id (e.g. DFL-CLU-000007); the id when the club has none. */
fun Context.getClubName3LC(clubId: String): String =
    LokaliseResources(this).getString("${clubId.replace('-', '_')}_threeLetterCode") ?: clubId
