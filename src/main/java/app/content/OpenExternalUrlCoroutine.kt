/*
 * Builds an ACTION_VIEW intent for the url and starts it from the activity the owner provides. The
 * url is parsed exactly as given.
 */
package app.content

import D4.UrlOpener
import android.content.Intent
import android.net.Uri

internal class OpenExternalUrlCoroutine(
    private val owner: UrlOpener,
    private val url: String
) : SuspendLambda {

    override suspend fun run() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        val activity = owner.activityProvider()
        activity.startActivity(intent)
    }
}
