package w4

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** Sends a request for each CommunicateRequest the state emits, from the moment it is built. */
@OptIn(DelicateCoroutinesApi::class)
class CommunicateService(
    private val state: Flow<*>,
    private val request: suspend (CommunicateRequest) -> Any?
) {
    init {
        GlobalScope.launch {
            state.filterIsInstance<CommunicateRequest>().collect { request(it) }
        }
    }
}
