/*
 * Turns a ResultWrapper flow into LoginRequestEvents by passing each value through
 * MapNotNullCollector, which keeps only successes that have a request.
 */
package app.content

import app.api.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginRequestFlow(private val source: Flow<ResultWrapper>) : Flow<LoginRequestEvent> {
    override suspend fun collect(collector: FlowCollector<LoginRequestEvent>) {
        source.collect(MapNotNullCollector(collector))
    }
}
