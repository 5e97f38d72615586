/*
 * Applies the web view's theme background whenever a new ThemeState is emitted. A theme sets its
 * solid background color, and a null theme clears the background drawable. Each value gets a fresh
 * instance through create and invoke, and invokeSuspend finishes without suspending.
 */
package app.binding;

import android.view.View;

import app.databinding.WebViewBinding;
import app.theme.ThemeState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$8", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BackgroundColorCoroutine extends SuspendLambda implements Function2<ThemeState, Continuation<? super Unit>, Object> {

    // The emitted ThemeState stored by create; it may be null.
    public Object theme;

    public final WebViewBinding binding;

    public BackgroundColorCoroutine(WebViewBinding webViewBinding, Continuation<? super BackgroundColorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BackgroundColorCoroutine backgroundColorCoroutine = new BackgroundColorCoroutine(this.binding, (Continuation) continuation);
        backgroundColorCoroutine.theme = obj;
        return (Continuation<Unit>) (Continuation) backgroundColorCoroutine;
    }

    @Override
    public final Object invoke(ThemeState themeState, Continuation<? super Unit> continuation) {
        return ((BackgroundColorCoroutine) (Object) create(themeState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ThemeState themeState = (ThemeState) this.theme;
        WebViewBinding webViewBinding = this.binding;
        View view = webViewBinding.webView;
        // Throws a NullPointerException naming webView if the binding holds no web view, before
        // any background is touched.
        Intrinsics.checkNotNullExpressionValue(view, "webView");
        if (themeState == null) {
            // Null removes the background drawable entirely rather than setting a transparent
            // color.
            view.setBackground(null);
        } else {
            // Any color int is applied as given, alpha included.
            view.setBackgroundColor(themeState.backgroundColor);
        }
        return Unit.INSTANCE;
    }
}
