/*
 * Adapts a delegate Flow by wrapping every downstream collector in a CollectorAdapter before
 * collecting. With kind 0, any Flow is collected directly. Any other kind casts the delegate to
 * TabsFlowSource first. Both branches follow the coroutine convention of passing the suspension
 * marker through and otherwise returning Unit.
 */
package app.api;

import app.content.TabsFlowSource;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import adapters.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class SuspendFlowAdapter implements Flow {
   public final int kind;
   public final Flow delegate;

   public SuspendFlowAdapter(Flow delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.kind) {
      case 0:
         Object result = this.delegate.collect(new CollectorAdapter(collector), continuation);
         // When the delegate suspends, the COROUTINE_SUSPENDED marker must be returned as-is so
         // that the caller suspends too. Any completed result is replaced by Unit.
         return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
      default:
         // The cast throws if a non-zero kind is paired with a delegate that is not a
         // TabsFlowSource.
         Object tabsResult = ((TabsFlowSource)this.delegate).collect(new CollectorAdapter(collector), continuation);
         return tabsResult != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : tabsResult;
      }
   }
}
