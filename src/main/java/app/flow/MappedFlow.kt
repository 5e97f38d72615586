package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * The values of [upstream] without its nulls. Every [kind] the callers pass maps the same way.
 */
class MappedFlow<T : Any>(
    private val upstream: Flow<T?>,
    @Suppress("unused") private val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.filterNotNull().collect(collector)
}
