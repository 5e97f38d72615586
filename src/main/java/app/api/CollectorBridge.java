package app.api;

import adapters.CollectorAdapter;
import kotlinx.coroutines.flow.FlowCollector;

/** CollectorAdapter under the name kind 0 of SuspendFlowAdapter uses. */
public final class CollectorBridge extends CollectorAdapter {
   public CollectorBridge(FlowCollector collector) {
      super(collector);
   }
}
