package app.content

import app.page.PageOptions
import app.state.ContentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The page a web view shows: either a url to load or HTML data with its base url. */
data class HtmlContent(
    @JvmField val url: String? = null,
    @JvmField val baseUrl: String? = null,
    @JvmField val data: String? = null,
    @JvmField val mimeType: String? = null,
    @JvmField val encoding: String? = null,
    @JvmField val options: PageOptions? = null,
)

/** An item of content a web view model is checked against. */
class ContentItem

/** Wraps each value as a one-shot event. */
fun <T> Flow<T>.asEventFlow(): Flow<ContentState<T>> = map { ContentState(it) }
