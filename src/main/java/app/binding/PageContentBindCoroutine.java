/*
 * Installs each page content it is handed as the client of the binding's web view. Each call goes
 * through create, which copies the binding into a new instance carrying the value. The copy's
 * invokeSuspend then does the work without suspending.
 */
package app.binding;

import app.databinding.WebViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Installs the page's web view client, which reports finished pages back to the view model.
 */
public final class PageContentBindCoroutine extends SuspendLambda implements Function2<PageContent, Continuation<? super Unit>, Object> {

    /**
     * The PageContent passed to invoke, cast back in invokeSuspend, so a value of any other type
     * fails there with a ClassCastException.
     */
    public Object value;

    public final WebViewBinding binding;

    public PageContentBindCoroutine(WebViewBinding binding, Continuation<? super PageContentBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PageContentBindCoroutine coroutine = new PageContentBindCoroutine(this.binding, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(PageContent value, Continuation<? super Unit> continuation) {
        return ((PageContentBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Setting a client replaces the one set before, so only the latest PageContent gets the
        // web view's callbacks.
        this.binding.webView.setWebViewClient((PageContent) this.value);
        return Unit.INSTANCE;
    }
}
