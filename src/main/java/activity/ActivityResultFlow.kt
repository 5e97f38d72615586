/*
 * Exposes a TabsFlowSource of activity results as a Flow whose collection passes each collector
 * through an ActivityResultFilter built with the stored request code.
 */
package activity

import app.content.TabsFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivityResultFlow(
    private val resultFlow: TabsFlowSource<ActivityResult>,
    private val requestCode: Int
): Flow<ActivityResult> {

    override suspend fun collect(collector: FlowCollector<ActivityResult>) =
        resultFlow.collect(
            ActivityResultFilter(
                collector = collector,
                requestCode = requestCode
            )
        )
}
