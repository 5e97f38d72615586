/*
 * Each time a view value arrives, works out whether the status root should show, from the
 * visibility of its message and progress children. The view itself only triggers the run. create
 * copies the binding holder into a fresh instance, and invokeSuspend reads the children's state at
 * that moment.
 */
package app.binding;

import android.view.View;

import app.databinding.StatusBindingHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * After each layout, hides the status view while it shows neither message nor progress.
 */
public final class StatusVisibilityCoroutine extends SuspendLambda implements Function2<View, Continuation<? super Unit>, Object> {

    public Object value;

    public final StatusBindingHolder binding;

    public StatusVisibilityCoroutine(StatusBindingHolder binding, Continuation<? super StatusVisibilityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StatusVisibilityCoroutine coroutine = new StatusVisibilityCoroutine(this.binding, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(View value, Continuation<? super Unit> continuation) {
        return ((StatusVisibilityCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only VISIBLE counts. A child that is INVISIBLE or GONE counts as not shown, so message
        // GONE with progress INVISIBLE gives false.
        boolean shown = this.binding.message.getVisibility() == View.VISIBLE || this.binding.progress.getVisibility() == View.VISIBLE;
        // GONE rather than INVISIBLE, so a hidden status root takes no space in the layout.
        this.binding.root.setVisibility(shown ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
