/*
 * Holds the content shown now in current, which other code sets. A collector launched on the given
 * scope clears current on each Reset event and ignores all other events.
 */
package app.request

import app.modal.LookupEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import modolabs.kurogo.content.stack.ContentRequestViewModel

/** Looks up the content shown now; a reset event forgets it. */
class RequestState(scope: CoroutineScope) {
    /**
     * With no buffer, an event emitted while nothing is collecting is dropped.
     */
    val events = MutableSharedFlow<LookupEvent>()

    val current = MutableStateFlow<ContentRequestViewModel?>(null)

    init {
        scope.launch {
            events.collect { if (it == LookupEvent.Reset) current.value = null }
        }
    }
}
