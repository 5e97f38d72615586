package activity

import kotlinx.coroutines.flow.FlowCollector

class ActivityResultFilter(
    private val collector: FlowCollector<ActivityResult>,
    private val requestCode: Int
) : FlowCollector<ActivityResult> {

    /** Passes on only results of this request code, whatever their result code. */
    override suspend fun emit(value: ActivityResult) {
        if (value.requestCode == requestCode) {
            collector.emit(value)
        }
    }
}
