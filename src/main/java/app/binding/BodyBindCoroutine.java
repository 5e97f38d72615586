/*
 * Collects pairs whose first element decides whether the content container is shown; the second
 * element is not read.
 */
package app.binding;

import android.view.View;

import app.databinding.ContentScreenBinding;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the content container while the toolbar's body has a value.
 */
public final class BodyBindCoroutine extends SuspendLambda implements Function2<Pair, Continuation<? super Unit>, Object> {

    public Object value;

    public final ContentScreenBinding binding;

    /**
     * The binding is shared by every instance created from this one.
     */
    public BodyBindCoroutine(ContentScreenBinding binding, Continuation<? super BodyBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BodyBindCoroutine coroutine = new BodyBindCoroutine(this.binding, (Continuation) continuation);
        // Each emitted pair gets its own instance, which keeps the pair in value for invokeSuspend
        // to read.
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Pair value, Continuation<? super Unit> continuation) {
        return ((BodyBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // GONE, not INVISIBLE, also removes the container from layout; for example Pair(null, x)
        // gives GONE and Pair(body, null) gives VISIBLE.
        this.binding.contentContainer.setVisibility(((Pair) this.value).getFirst() != null ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
