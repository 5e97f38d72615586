/*
 * Combine transform for two flows: each call builds a fresh instance holding the two latest values
 * and returns them at once as a Pair.
 */
package app.dependencies;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/** Pairs the latest tab list with the latest session. */
public final class CombineTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object tabs;
    public Object session;

    public CombineTransform(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object tabs, Object session, Object continuation) {
        // A new instance per call keeps the tabs and session of separate calls apart, since they
        // are kept in fields.
        CombineTransform transform = new CombineTransform(3, (Continuation) continuation);
        transform.tabs = tabs;
        transform.session = session;
        return transform.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Pair(this.tabs, this.session);
    }
}
