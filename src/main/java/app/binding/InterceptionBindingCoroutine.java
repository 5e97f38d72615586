/*
 * Exposes each emitted interception handler to the web page as the JavaScript object named
 * interception. Every value gets a new instance through create and invoke, and invokeSuspend runs
 * to completion without suspending.
 */
package app.binding;

import android.webkit.WebView;

import app.databinding.WebViewBinding;
import app.web.InterceptionHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$6", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class InterceptionBindingCoroutine extends SuspendLambda implements Function2<InterceptionHandler, Continuation<? super Unit>, Object> {

    // The emitted InterceptionHandler stored by create and read by invokeSuspend.
    public Object handler;

    public final WebViewBinding binding;

    public InterceptionBindingCoroutine(WebViewBinding webViewBinding, Continuation<? super InterceptionBindingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InterceptionBindingCoroutine interceptionBindingCoroutine = new InterceptionBindingCoroutine(this.binding, (Continuation) continuation);
        interceptionBindingCoroutine.handler = obj;
        return (Continuation<Unit>) (Continuation) interceptionBindingCoroutine;
    }

    @Override
    public final Object invoke(InterceptionHandler interceptionHandler, Continuation<? super Unit> continuation) {
        return ((InterceptionBindingCoroutine) (Object) create(interceptionHandler, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        InterceptionHandler interceptionHandler = (InterceptionHandler) this.handler;
        WebView webView = this.binding.webView;
        // Throws, naming webView, if the binding holds no web view.
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // A null handler throws here, so nothing is registered for it.
        Intrinsics.checkNotNull(interceptionHandler);
        // Under the WebView API, an object added this way becomes visible to the page only after
        // its next load. A page already shown does not see it until it is reloaded.
        webView.addJavascriptInterface(interceptionHandler, "interception");
        return Unit.INSTANCE;
    }
}
