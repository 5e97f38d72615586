/*
 * Transform block given the downstream collector and an upstream value: for each value it collects
 * ScreenBindFlatMapLatestSecond built from that value into the collector, suspending until that
 * inner flow ends or is cancelled.
 */
package app.binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emits the state of the latest toolbar; a new toolbar cancels the previous one.
 */
public final class BodyCoroutine extends SuspendLambda implements Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> {

    public FlowCollector<Object> collector;

    public Object value;

    public int label;

    public BodyCoroutine(int arity, Continuation<? super BodyCoroutine> continuation) {
        super(arity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(FlowCollector<Object> collector, Object value, Continuation<? super Unit> continuation) {
        // A fresh instance per upstream value, with arity 3 for the collector, the value and the
        // continuation.
        BodyCoroutine coroutine = new BodyCoroutine(3, (Continuation) continuation);
        coroutine.collector = collector;
        coroutine.value = value;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Label 0 starts the inner collection once; on resumption label is 1, and the
        // throwOnFailure above rethrows a failure or cancellation before Unit is returned.
        if (this.label == 0) {
            this.label = 1;
            Object result = new ScreenBindFlatMapLatestSecond(this.value).collectInto(this.collector, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
