package app.binding

import kotlinx.coroutines.flow.FlowCollector

internal class UrlMapper<T : UrlEvent>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    /**
     * Collectors receive only the request url, never the event itself.
     */
    override suspend fun emit(value: T) = collector.emit(value.request.url)
}
