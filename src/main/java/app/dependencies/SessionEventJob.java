/*
 * A two-argument suspend block that logs one API event's name and message to its owner's
 * analytics. The owner and the event are captured when the block is built. For each run, create
 * copies both into a new instance and ignores its scope argument, and invoke then runs that
 * instance's body right away.
 */
package app.dependencies;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launch block for one API event: the event and its message are recorded in the component's
 * analytics.
 */
public final class SessionEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppComponent owner;

    /**
     * The event's name and message are read only when the body runs, not when the block is built.
     */
    public final u4.ApiEvent event;

    public SessionEventJob(AppComponent owner, u4.ApiEvent event, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionEventJob(this.owner, this.event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionEventJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        this.owner.analytics().logEvent(this.event.name, this.event.message);
        return Unit.INSTANCE;
    }
}
