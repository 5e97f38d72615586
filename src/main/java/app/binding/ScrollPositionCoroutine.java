/*
 * Puts the view model's stored scroll offset back on the binding's web view each time a page
 * content arrives. The page content is only carried through create. invokeSuspend reads scrollY
 * from the view model when it runs, so it applies whatever offset ScrollStateCoroutine stored
 * last.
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
 * Applies the view model's scroll position again after each new page content.
 */
public final class ScrollPositionCoroutine extends SuspendLambda implements Function2<PageContent, Continuation<? super Unit>, Object> {

    /**
     * The page content passed to invoke; it acts only as the trigger for a run.
     */
    public Object value;

    public final WebViewViewModel viewModel;

    public final CoroutineScope scope;

    public final WebViewBinding binding;

    public ScrollPositionCoroutine(WebViewViewModel viewModel, CoroutineScope scope, WebViewBinding binding, Continuation<? super ScrollPositionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.scope = scope;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScrollPositionCoroutine coroutine = new ScrollPositionCoroutine(this.viewModel, this.scope, this.binding, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(PageContent value, Continuation<? super Unit> continuation) {
        return ((ScrollPositionCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The offset is in pixels: with a stored scrollY of 240, the web view's vertical scroll
        // position becomes 240.
        this.binding.webView.setScrollY(this.viewModel.scrollY);
        return Unit.INSTANCE;
    }
}
