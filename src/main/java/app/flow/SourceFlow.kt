package app.flow

import app.binding.ErrorState
import app.report.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The errors reported to [source] from the moment of collection on.
 */
class SourceFlow(
    private val source: ErrorReporter.ErrorFlow,
    @Suppress("unused") private val kind: Int,
) : Flow<ErrorState> {
    override suspend fun collect(collector: FlowCollector<ErrorState>) = source.events.collect(collector)
}
