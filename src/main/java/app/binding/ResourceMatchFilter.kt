package app.binding

import app.data.ContentData
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceMatchFilter<T : ContentData>(
    private val collector: FlowCollector<T>,
    private val viewModel: WebViewViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val webContentData = viewModel.webContentData
        // Either the primary or the alternate resource url may match; events that match neither
        // are dropped.
        if (value.resource.url == webContentData.url ||
            value.resource.alternateUrl == webContentData.url
        ) {
            collector.emit(value)
        }
    }
}
