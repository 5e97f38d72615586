package app.dependencies;

import app.content.TabsFlowSource;
import kotlinx.coroutines.flow.Flow;

/**
 * The content tab state as it changes, starting from its current value.
 */
public final class TabFlow extends TabsFlowSource {
    public TabFlow(Flow tabState) {
        super(tabState, 0);
    }
}
