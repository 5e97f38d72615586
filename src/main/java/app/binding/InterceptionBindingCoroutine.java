package app.binding;

import android.webkit.WebView;

import app.databinding.WebViewBinding;
import app.web.InterceptionHandler;

@S3.e_2(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$6", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class InterceptionBindingCoroutine extends S3.g_2 implements Z3.p_2<InterceptionHandler, Q3.e_2<? super M3.m_2>, Object> {

    public Object handler;

    public final WebViewBinding binding;

    public InterceptionBindingCoroutine(WebViewBinding webViewBinding, Q3.e_2<? super InterceptionBindingCoroutine> continuation) {
        this.binding = webViewBinding;
        super(2, (Q3.e_2) continuation);
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        InterceptionBindingCoroutine interceptionBindingCoroutine = new InterceptionBindingCoroutine(this.binding, (Q3.e_2) continuation);
        interceptionBindingCoroutine.handler = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) interceptionBindingCoroutine;
    }

    @Override
    public final Object f(InterceptionHandler interceptionHandler, Q3.e_2<? super M3.m_2> continuation) {
        return ((InterceptionBindingCoroutine) (Object) create(interceptionHandler, continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        InterceptionHandler interceptionHandler = (InterceptionHandler) this.handler;
        WebView webView = this.binding.webView;
        a4.l_2.d(webView, "webView");
        a4.l_2.b(interceptionHandler);
        webView.addJavascriptInterface(interceptionHandler, "interception");
        return M3.m_2.a;
    }
}
