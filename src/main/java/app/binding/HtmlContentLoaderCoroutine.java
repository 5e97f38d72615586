/*
 * Loads the HTML page carried by each emitted content state into the web view. Nothing happens
 * unless the state, its content and that content's HTML page are all present, so an empty emission
 * leaves the current page in place. A fresh instance per state is built through create and invoke,
 * and invokeSuspend completes without suspending.
 */
package app.binding;

import android.webkit.WebView;

import app.data.ContentData;
import app.data.HtmlPage;
import app.databinding.WebViewBinding;
import app.state.ContentState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$7", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class HtmlContentLoaderCoroutine extends SuspendLambda implements Function2<ContentState, Continuation<? super Unit>, Object> {

    // The emitted ContentState stored by create and read by invokeSuspend.
    public Object event;

    public final WebViewBinding binding;

    public HtmlContentLoaderCoroutine(WebViewBinding webViewBinding, Continuation<? super HtmlContentLoaderCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HtmlContentLoaderCoroutine htmlContentLoaderCoroutine = new HtmlContentLoaderCoroutine(this.binding, (Continuation) continuation);
        htmlContentLoaderCoroutine.event = obj;
        return (Continuation<Unit>) (Continuation) htmlContentLoaderCoroutine;
    }

    @Override
    public final Object invoke(ContentState contentState, Continuation<? super Unit> continuation) {
        return ((HtmlContentLoaderCoroutine) (Object) create(contentState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContentState state = (ContentState) this.event;
        WebView webView = this.binding.webView;
        // Throws, naming webView, if the binding holds no web view.
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        if (state != null) {
            ContentData contentData = (ContentData) state.getContent();
            if (contentData != null) {
                HtmlPage htmlPage = contentData.html;
                if (htmlPage != null) {
                    String baseUrl = htmlPage.baseUrl;
                    // The base URL is also passed as the history URL, so the history entry records
                    // the same address that relative links resolve against. Data, MIME type and
                    // encoding come straight from the page.
                    webView.loadDataWithBaseURL(baseUrl, htmlPage.data, htmlPage.mimeType, htmlPage.encoding, baseUrl);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
