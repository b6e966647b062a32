/*
 * Turns a ShareContent into plain text and opens the system chooser so the user can pick an app to
 * send it with.
 */
package co.evrato.sdk.launcherkit.util

import android.content.Context
import android.content.Intent
import co.evrato.sdk.launcherkit.model.ShareContent

internal object ExperienceViewShareHandler {

    fun openShareSheet(context: Context, shareContent: ShareContent) {
        // Present parts go one per line, with the link last. Example: title "A", no description,
        // link "u" gives "A\nu". The image URL is never used.
        val content = buildString {
            shareContent.title?.let { append(it).append("\n") }
            shareContent.description?.let { append(it).append("\n") }
            append(shareContent.url)
        }
        val intentSubject = shareContent.title

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, content)
            putExtra(Intent.EXTRA_SUBJECT, intentSubject)
            type = "text/plain"
        }

        // When the title is null, the subject extra and the chooser title are null as well.
        val shareIntent = Intent.createChooser(sendIntent, shareContent.title)
        context.startActivity(shareIntent)
    }
}
