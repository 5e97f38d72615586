/*
 * Forwards only true values to the wrapped collector; false values are dropped.
 */
package app.binding

import kotlinx.coroutines.flow.FlowCollector

internal class TrueOnlyFilter(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = if (value) collector.emit(value) else Unit
}
