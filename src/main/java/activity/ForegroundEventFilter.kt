package activity

import base.TrackedActivity
import kotlinx.coroutines.flow.FlowCollector

class ForegroundEventFilter(
    private val collector: FlowCollector<TrackedActivity>
) : FlowCollector<TrackedActivity?> {

    /** Drops the null that stands for "no current activity". */
    override suspend fun emit(value: TrackedActivity?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
