/*
 * Scrolls the web view back to the top each time a content state carrying content is emitted. A
 * fresh instance per state is made through create and invoke, and invokeSuspend finishes without
 * suspending.
 */
package app.binding;

import android.view.View;

import app.databinding.WebViewBinding;
import app.state.ContentState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$9", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ScrollResetCoroutine extends SuspendLambda implements Function2<ContentState, Continuation<? super Unit>, Object> {

    // The emitted ContentState stored by create and read by invokeSuspend.
    public Object event;

    public final WebViewBinding binding;

    public ScrollResetCoroutine(WebViewBinding webViewBinding, Continuation<? super ScrollResetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScrollResetCoroutine scrollResetCoroutine = new ScrollResetCoroutine(this.binding, (Continuation) continuation);
        scrollResetCoroutine.event = obj;
        return (Continuation<Unit>) (Continuation) scrollResetCoroutine;
    }

    @Override
    public final Object invoke(ContentState contentState, Continuation<? super Unit> continuation) {
        return ((ScrollResetCoroutine) (Object) create(contentState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContentState contentState = (ContentState) this.event;
        View view = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(view, "webView");
        // Both the state and its content must be present. The content is a Unit, so its presence
        // alone triggers the reset.
        if (contentState != null && ((Unit) contentState.getContent()) != null) {
            // Only the vertical offset is reset; the horizontal scroll stays as it was.
            view.setScrollY(0);
        }
        return Unit.INSTANCE;
    }
}
