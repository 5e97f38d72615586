/*
 * Coroutine body holding its component and event: create copies it for a new continuation, invoke
 * builds and runs that copy, and invokeSuspend logs once without suspending.
 */
package app.dependencies;

import app.api.ApiClientEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launch block for one API-client event: the request is recorded in the component's analytics.
 */
public final class ApiClientEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppComponent owner;

    public final ApiClientEvent event;

    public ApiClientEventJob(AppComponent owner, ApiClientEvent event, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApiClientEventJob(this.owner, this.event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApiClientEventJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        // Logs under the name apiRequest with the event's url as the value; analytics() builds the
        // analytics object through the component's lazy on its first call.
        this.owner.analytics().logEvent("apiRequest", this.event.getUrl());
        return Unit.INSTANCE;
    }
}
