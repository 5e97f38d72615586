package app.binding;

import android.view.View;

import app.databinding.WebViewBinding;
import app.theme.ThemeState;

@S3.e_2(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$8", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BackgroundColorCoroutine extends S3.g_2 implements Z3.p_2<ThemeState, Q3.e_2<? super M3.m_2>, Object> {

    public Object theme;

    public final WebViewBinding binding;

    public BackgroundColorCoroutine(WebViewBinding webViewBinding, Q3.e_2<? super BackgroundColorCoroutine> continuation) {
        this.binding = webViewBinding;
        super(2, (Q3.e_2) continuation);
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        BackgroundColorCoroutine backgroundColorCoroutine = new BackgroundColorCoroutine(this.binding, (Q3.e_2) continuation);
        backgroundColorCoroutine.theme = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) backgroundColorCoroutine;
    }

    @Override
    public final Object f(ThemeState themeState, Q3.e_2<? super M3.m_2> continuation) {
        return ((BackgroundColorCoroutine) (Object) create(themeState, continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        ThemeState themeState = (ThemeState) this.theme;
        WebViewBinding webViewBinding = this.binding;
        View view = webViewBinding.webView;
        a4.l_2.d(view, "webView");
        if (themeState == null) {
            view.setBackground(null);
        } else {
            view.setBackgroundColor(themeState.backgroundColor);
        }
        return M3.m_2.a;
    }
}
