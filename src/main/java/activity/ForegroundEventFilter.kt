package activity

import kotlinx.coroutines.flow.FlowCollector
import modolabs.kurogo.activity.ModuleActivity

class ForegroundEventFilter(
    private val collector: FlowCollector<ModuleActivity>
) : FlowCollector<ModuleActivity?> {

    /** Drops the null that stands for "no current activity". */
    override suspend fun emit(value: ModuleActivity?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
