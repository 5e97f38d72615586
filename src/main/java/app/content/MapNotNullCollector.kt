package app.content

import app.api.ResultSuccess
import app.api.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector(private val downstream: FlowCollector<LoginRequestEvent>) : FlowCollector<ResultWrapper> {
    override suspend fun emit(value: ResultWrapper) {
        // A success whose request is null emits nothing, and so does any other result.
        val request = (value as? ResultSuccess)?.request
        request?.let { downstream.emit(LoginRequestEvent(it)) }
    }
}
