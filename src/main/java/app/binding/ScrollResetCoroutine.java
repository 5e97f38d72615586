package app.binding;

import android.view.View;

import app.databinding.WebViewBinding;
import app.state.ContentState;

@S3.e_2(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$9", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ScrollResetCoroutine extends S3.g_2 implements Z3.p_2<ContentState, Q3.e_2<? super M3.m_2>, Object> {

    public Object event;

    public final WebViewBinding binding;

    public ScrollResetCoroutine(WebViewBinding webViewBinding, Q3.e_2<? super ScrollResetCoroutine> continuation) {
        this.binding = webViewBinding;
        super(2, (Q3.e_2) continuation);
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        ScrollResetCoroutine scrollResetCoroutine = new ScrollResetCoroutine(this.binding, (Q3.e_2) continuation);
        scrollResetCoroutine.event = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) scrollResetCoroutine;
    }

    @Override
    public final Object f(ContentState contentState, Q3.e_2<? super M3.m_2> continuation) {
        return ((ScrollResetCoroutine) (Object) create(contentState, continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        ContentState contentState = (ContentState) this.event;
        View view = this.binding.webView;
        a4.l_2.d(view, "webView");
        if (contentState != null && ((M3.m_2) contentState.getContent()) != null) {
            view.setScrollY(0);
        }
        return M3.m_2.a;
    }
}
