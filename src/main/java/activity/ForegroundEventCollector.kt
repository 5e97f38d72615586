package activity

import app.content.TabsFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import modolabs.kurogo.activity.ModuleActivity

/**
 * Flow of the tracked activities emitted by the given TabsFlowSource.
 *
 * @property tabFlowSource The TabsFlowSource used as a source for the ForegroundEventCollector
 */
class ForegroundEventCollector(
    private val tabFlowSource: TabsFlowSource<ModuleActivity?>
) : Flow<ModuleActivity> {

    /**
     * Each collect starts a fresh collection of the source. Cancelling the caller, for example
     * through first(), stops it.
     */
    override suspend fun collect(collector: FlowCollector<ModuleActivity>) {

        // The activity collector propagates to the embedded foreground event filter
        tabFlowSource
            .collect(
                collector = ForegroundEventFilter(collector)
            )
    }
}
