/*
 * Sets the toolbar container's visibility from each toolbar state it is handed. create copies the
 * binding and binder into a fresh instance that carries the state. invokeSuspend then applies it
 * without suspending.
 */
package app.binding;

import android.view.View;

import app.databinding.ContentScreenBinding;
import app.toolbar.ToolbarState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the toolbar container while there is a toolbar.
 */
public final class ToolbarBindCoroutine extends SuspendLambda implements Function2<ToolbarState, Continuation<? super Unit>, Object> {

    /**
     * The ToolbarState passed to invoke. ScreenViewModel's toolbar flow holds null to hide the
     * toolbar, and that null shows up here.
     */
    public Object value;

    public final ContentScreenBinding binding;

    /**
     * Handed by create to each new instance.
     */
    public final ContentScreenBinder binder;

    public ToolbarBindCoroutine(ContentScreenBinding binding, ContentScreenBinder binder, Continuation<? super ToolbarBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.binder = binder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ToolbarBindCoroutine coroutine = new ToolbarBindCoroutine(this.binding, this.binder, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(ToolbarState value, Continuation<? super Unit> continuation) {
        return ((ToolbarBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only nullness matters and no field of the state is read, so any non-null ToolbarState
        // shows the container. GONE frees its space in the layout.
        this.binding.toolbarContainer.setVisibility(this.value != null ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
