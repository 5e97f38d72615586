package app.gateway

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a URL if it is the kind this handler deals with; returns true when it did. */
interface UrlHandler {
    suspend fun handle(url: String): Boolean
}

/** Hands a URL to each handler in list order until one opens it. */
class UrlHandlers(private val handlers: List<UrlHandler>) {
    suspend fun handle(url: String): Boolean = handlers.any { it.handle(url) }
}

/** Blank URLs and page anchors need nothing opened; they count as handled. */
class DefaultUrlHandler : UrlHandler {
    override suspend fun handle(url: String): Boolean = url.isBlank() || url.startsWith("#")
}

/** Opens a URL of another scheme than http(s), such as mailto: or tel:, in the app that takes it. */
class ExternalUrlHandler(private val context: Context, private val activityProvider: suspend () -> Activity) : UrlHandler {
    override suspend fun handle(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        if (scheme == "http" || scheme == "https") return false
        activityProvider().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
    }
}

/** Shows an http(s) URL in the app. */
class InternalUrlHandler(private val context: Context, private val show: (String) -> Unit) : UrlHandler {
    override suspend fun handle(url: String): Boolean {
        val scheme = Uri.parse(url).scheme
        if (scheme != "http" && scheme != "https") return false
        show(url)
        return true
    }
}

/** Takes any URL left over and drops it. */
class FallbackUrlHandler : UrlHandler {
    override suspend fun handle(url: String): Boolean = true
}
