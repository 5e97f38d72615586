/*
 * Maps each content update to its request url and emits that string downstream.
 */
package app.binding

import app.data.ContentData
import kotlinx.coroutines.flow.FlowCollector

internal class UrlMapper<T : ContentData>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value.request.url)
}
