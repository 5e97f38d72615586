/*
 * For each emitted view model, rebuilds the error container through the binding registry: the
 * previous binding's job is cancelled and its views removed before a view model of a registered
 * type is inflated and bound.
 */
package app.binding;

import androidx.lifecycle.ViewModel;

import app.binder.BindingRegistry;
import app.databinding.ContentScreenBinding;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Binds each new error view model into the error container; null empties it.
 */
public final class ErrorBindCoroutine extends SuspendLambda implements Function2<ViewModel, Continuation<? super Unit>, Object> {

    public Object value;

    public final ContentScreenBinding binding;

    public final ContentScreenBinder binder;

    public ErrorBindCoroutine(ContentScreenBinding binding, ContentScreenBinder binder, Continuation<? super ErrorBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.binder = binder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ErrorBindCoroutine coroutine = new ErrorBindCoroutine(this.binding, this.binder, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(ViewModel value, Continuation<? super Unit> continuation) {
        return ((ErrorBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Resolving the lazy registry here defers the Koin lookup until an error view model, or
        // null, is first emitted.
        BindingRegistry registry = (BindingRegistry) ((Lazy) this.binder.bindingRegistry).getValue();
        // Scoping the binding to this coroutine's context ties its lifetime to the collection, so
        // stopping the collector also stops the bound error view's work.
        registry.bind(CoroutineScopeKt.CoroutineScope(getContext()), this.binding.errorContainer, (ViewModel) this.value);
        return Unit.INSTANCE;
    }
}
