/*
 * Shows a full-screen, centred message that the installed app has to be updated, with one button
 * that sends the user to the app's store listing. The composable reads the current context once
 * during composition. That context is used only inside the click handler, to build the store URL
 * from the package name and to pass the intent on to handleImplicitIntent.
 */
package com.ixlalia.forcedupdate

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixlalia.R
import com.ixlalia.ui.compose.DflFilledButton
import com.ixlalia.ui.compose.theme.DflTheme
import com.ixlalia.ui.view.util.handleImplicitIntent

// Tells the user that this version of the app must be updated; the button opens the app's store page.
@Composable
fun ForcedUpdateScreen() {
    // Read here because LocalContext can only be read during composition, not inside the onClick
    // lambda that runs later.
    val context = LocalContext.current
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.forcedupdate_title),
                color = DflTheme.colors.primaryText,
                style = DflTheme.typography.body1,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.forcedupdate_description),
                style = DflTheme.typography.body2,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp)
            )

            DflFilledButton(
                text = stringResource(R.string.forcedupdate_button),
                modifier = Modifier.padding(top = 24.dp),
                onClick = {
                    Intent(Intent.ACTION_VIEW).apply {
                        // The details URL is built from the running app's own package name, so for
                        // a package com.example it ends in ?id=com.example and follows whatever
                        // package the app is installed under.
                        data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                        // Limits the intent to the com.android.vending package, so only the Play
                        // Store app can resolve it; what happens when that app is missing rests on
                        // handleImplicitIntent.
                        setPackage("com.android.vending")
                        context.handleImplicitIntent(this)
                    }
                }
            )
        }
    }
}
