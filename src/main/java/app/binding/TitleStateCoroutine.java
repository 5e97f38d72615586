/*
 * Rebinds the content screen's title container each time a title binder arrives. invokeSuspend
 * resolves the binder's lazy registry. It then binds either the title's current screen value or
 * null, in a scope made from this coroutine's own context. That scope carries this run's Job, so
 * work the registry starts in it belongs to this run.
 */
package app.binding;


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
 * Binds the screen of each new title into the title container; no title empties it.
 */
public final class TitleStateCoroutine extends SuspendLambda implements Function2<ScreenViewModelBinder, Continuation<? super Unit>, Object> {

    /**
     * The ScreenViewModelBinder passed to invoke, or null when no title is set.
     */
    public Object value;

    public final ContentScreenBinding binding;

    public final ContentScreenBinder binder;

    public TitleStateCoroutine(ContentScreenBinding binding, ContentScreenBinder binder, Continuation<? super TitleStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.binder = binder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TitleStateCoroutine coroutine = new TitleStateCoroutine(this.binding, this.binder, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(ScreenViewModelBinder value, Continuation<? super Unit> continuation) {
        return ((TitleStateCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScreenViewModelBinder title = (ScreenViewModelBinder) this.value;
        BindingRegistry registry = (BindingRegistry) ((Lazy) this.binder.bindingRegistry).getValue();
        // The title's screen is read once, here, so a later change to title.screen is not applied
        // by this run; a null title passes null to bind.
        registry.bind(CoroutineScopeKt.CoroutineScope(getContext()), this.binding.titleContainer, title != null ? title.screen.getValue() : null);
        return Unit.INSTANCE;
    }
}
