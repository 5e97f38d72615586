package m5

import D4.PipelineEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Routes events on its scope: pipeline events to the pipeline, any other event to the component. */
class EventRouter(
    private val scope: CoroutineScope,
    private val onPipelineEvent: (PipelineEvent) -> Unit,
    private val onOtherEvent: (Any) -> Unit
) {
    fun route(event: Any) {
        scope.launch {
            if (event is PipelineEvent) onPipelineEvent(event) else onOtherEvent(event)
        }
    }
}
