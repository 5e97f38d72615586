/*
 * Wraps one FlowCollector so Java code can forward emits to it.
 */
package adapters;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Passes every value on to the wrapped collector. */
public final class CollectorAdapter implements FlowCollector {
   public final FlowCollector collector;

   public CollectorAdapter(FlowCollector collector) {
      this.collector = collector;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      // Returning the inner result unchanged passes a suspension marker from the wrapped collector
      // back to the caller.
      return collector.emit(value, continuation);
   }
}
