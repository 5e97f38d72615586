/*
 * Collector block that stops the web view's refresh indicator whenever an error state is emitted;
 * the state's contents are not read, so every emission has the same effect.
 */
package app.binding;

import app.databinding.WebViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * An error the web view reports ends its refresh indicator.
 */
public final class ErrorCollectCoroutine extends SuspendLambda implements Function2<ErrorState, Continuation<? super Unit>, Object> {

    /**
     * Holds the emitted error state; set in create before invokeSuspend runs.
     */
    public Object value;

    public final WebViewBinding binding;

    /**
     * The scope the binder passed in, carried into every instance created from this one.
     */
    public final CoroutineScope scope;

    public ErrorCollectCoroutine(WebViewBinding binding, CoroutineScope scope, Continuation<? super ErrorCollectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.scope = scope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each emission gets a new instance carrying the same binding and scope, with the emitted
        // state kept in value.
        ErrorCollectCoroutine coroutine = new ErrorCollectCoroutine(this.binding, this.scope, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(ErrorState value, Continuation<? super Unit> continuation) {
        return ((ErrorCollectCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.binding.refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
