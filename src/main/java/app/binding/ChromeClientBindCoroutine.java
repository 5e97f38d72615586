/*
 * Collector block that hands each emitted chrome client straight to the bound web view, replacing
 * whichever client it held before.
 */
package app.binding;

import android.webkit.WebChromeClient;

import app.databinding.WebViewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Installs the view model's web chrome client; null removes it.
 */
public final class ChromeClientBindCoroutine extends SuspendLambda implements Function2<WebChromeClient, Continuation<? super Unit>, Object> {

    public Object value;

    /**
     * The binding whose web view receives every emitted client.
     */
    public final WebViewBinding binding;

    public ChromeClientBindCoroutine(WebViewBinding binding, Continuation<? super ChromeClientBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChromeClientBindCoroutine coroutine = new ChromeClientBindCoroutine(this.binding, (Continuation) continuation);
        // A fresh instance per value keeps that value for invokeSuspend, while the binding is
        // shared.
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(WebChromeClient value, Continuation<? super Unit> continuation) {
        return ((ChromeClientBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A web view holds one chrome client, so only the latest emitted value stays installed.
        this.binding.webView.setWebChromeClient((WebChromeClient) this.value);
        return Unit.INSTANCE;
    }
}
