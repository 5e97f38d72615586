package app.tabs

import java.net.URI
import java.net.URISyntaxException

/** An address the app can open, such as a tab's root URL. */
class TabAction private constructor(val url: String) {
    override fun equals(other: Any?): Boolean = other is TabAction && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "TabAction(url=$url)"

    companion object {
        /** Null for a null or blank text, or one that is not a URI. */
        @JvmStatic
        fun parse(text: String?): TabAction? {
            if (text.isNullOrBlank()) return null
            return try {
                URI(text)
                TabAction(text)
            } catch (e: URISyntaxException) {
                null
            }
        }
    }
}
