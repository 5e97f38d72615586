/*
 * Binds the content view model of a browser control view model into a screen container and records
 * it on the binder. The scope the coroutine runs in arrives as create's argument and is stored.
 * invokeSuspend then resolves the binder's lazy registry, binds the content with that scope, and
 * only afterwards publishes the content to the binder's screen.
 */
package app.binding;

import app.binder.BindingRegistry;
import app.databinding.ScreenBinding;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Binds the screen's content view model into the screen's container, through the binder's
 * binding registry, and keeps it as the binder's screen.
 */
public final class ScreenBindCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * The CoroutineScope this run was started in, set by create and handed to the registry's bind
     * call.
     */
    public Object scope;

    public final BrowserControlViewModel viewModel;

    public final ScreenViewModelBinder binder;

    public final ScreenBinding binding;

    public ScreenBindCoroutine(BrowserControlViewModel viewModel, ScreenViewModelBinder binder, ScreenBinding binding, Continuation<? super ScreenBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.binder = binder;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScreenBindCoroutine coroutine = new ScreenBindCoroutine(this.viewModel, this.binder, this.binding, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScreenBindCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Lazy.getValue creates the registry on first access, so the first bind may also build it.
        BindingRegistry registry = (BindingRegistry) ((Lazy) this.binder.bindingRegistry).getValue();
        registry.bind((CoroutineScope) this.scope, this.binding.container, this.viewModel.content);
        // Set after bind, so whatever follows binder.screen sees content that is already bound
        // into the container.
        this.binder.screen.setValue(this.viewModel.content);
        return Unit.INSTANCE;
    }
}
