package app.dependencies;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/** Pairs the latest tab list with the latest session. */
public final class CombineTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object L$0;
    public Object L$1;

    public CombineTransform(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object tabs, Object session, Object continuation) {
        CombineTransform transform = new CombineTransform(3, (Continuation) continuation);
        transform.L$0 = tabs;
        transform.L$1 = session;
        return transform.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Pair(this.L$0, this.L$1);
    }
}
