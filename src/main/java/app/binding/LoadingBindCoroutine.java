/*
 * Sets the web view binding's refresh indicator from each loading value it is handed. invoke first
 * builds a fresh copy through create that carries the value, then runs invokeSuspend on that copy
 * at once, so the instance invoke is called on keeps its own value untouched.
 */
package app.binding;

import app.databinding.WebViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the refresh indicator while the view model is loading.
 */
public final class LoadingBindCoroutine extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {

    /**
     * Holds the Boolean handed to create; only invokeSuspend reads it.
     */
    public Object value;

    public final WebViewBinding binding;

    public LoadingBindCoroutine(WebViewBinding binding, Continuation<? super LoadingBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadingBindCoroutine coroutine = new LoadingBindCoroutine(this.binding, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Boolean value, Continuation<? super Unit> continuation) {
        return ((LoadingBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Comparing with Boolean.TRUE turns a null value into false, so null hides the indicator
        // instead of failing on unboxing.
        this.binding.refreshLayout.setRefreshing(Boolean.TRUE.equals(this.value));
        return Unit.INSTANCE;
    }
}
