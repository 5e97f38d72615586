package app.api;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Passes every value on to the wrapped collector. */
public final class CollectorBridge implements FlowCollector {
   public final FlowCollector collector;

   public CollectorBridge(FlowCollector collector) {
      this.collector = collector;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      return collector.emit(value, continuation);
   }
}
