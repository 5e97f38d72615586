/*
 * Sets the title container's visibility from the first element of each Pair it is handed, such as
 * the pairs ScreenTitleMapper builds. The second element plays no part. create carries the Pair
 * into a fresh instance, and invokeSuspend applies it without suspending.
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
 * Shows the title container while the title's screen has a value.
 */
public final class TitleBindCoroutine extends SuspendLambda implements Function2<Pair, Continuation<? super Unit>, Object> {

    public Object value;

    public final ContentScreenBinding binding;

    public TitleBindCoroutine(ContentScreenBinding binding, Continuation<? super TitleBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TitleBindCoroutine coroutine = new TitleBindCoroutine(this.binding, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Pair value, Continuation<? super Unit> continuation) {
        return ((TitleBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only null counts as absent. Pair(null, event) hides the container with GONE, and any
        // non-null first value shows it whatever the event is. The cast needs a non-null Pair.
        this.binding.titleContainer.setVisibility(((Pair) this.value).getFirst() != null ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
