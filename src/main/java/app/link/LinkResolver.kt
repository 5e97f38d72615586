package app.link

import java.net.URI

/** Resolves a relative link against the page it was found on; null when it is not relative. */
class LinkResolver {
    fun resolve(page: String?, link: String): String? {
        val uri = runCatching { URI(link) }.getOrNull() ?: return null
        if (uri.isAbsolute || page == null) return null
        return runCatching { URI(page).resolve(uri).toString() }.getOrNull()
    }
}
