/*
 * Passes downstream only content updates whose resource belongs to the view model's content; every
 * other update is dropped.
 */
package app.binding

import app.data.ContentData
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceMatchFilter<T : ContentData>(
    private val collector: FlowCollector<T>,
    private val viewModel: WebViewViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val content = viewModel.content
        // A match on either the primary or the alternate url is enough.
        if (value.resource.url == content.url ||
            value.resource.alternateUrl == content.url
        ) {
            collector.emit(value)
        }
    }
}
