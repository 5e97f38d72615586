/*
 * Copies each scroll offset it is handed into the view model's scrollY. The value rides into a
 * fresh instance through create, and invokeSuspend writes it without suspending. The view model
 * therefore holds the latest non-null offset seen.
 */
package app.binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the web view's scroll position in the view model, so a new binding restores it.
 */
public final class ScrollStateCoroutine extends SuspendLambda implements Function2<Integer, Continuation<? super Unit>, Object> {

    public Object value;

    public final WebViewViewModel viewModel;

    public ScrollStateCoroutine(WebViewViewModel viewModel, Continuation<? super ScrollStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScrollStateCoroutine coroutine = new ScrollStateCoroutine(this.viewModel, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Integer value, Continuation<? super Unit> continuation) {
        return ((ScrollStateCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The Integer may be null. A null is skipped and leaves the earlier offset in place, so
        // 120 followed by null still reads 120.
        Integer scrollY = (Integer) this.value;
        if (scrollY != null) {
            this.viewModel.scrollY = scrollY;
        }
        return Unit.INSTANCE;
    }
}
