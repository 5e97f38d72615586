package app.binding;

import android.widget.ImageView;

import app.databinding.BrowserControlBinding;
import app.theme.BrowserControlState;

import java.util.Locale;

@S3.e_2(c = "modolabs.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserControlTintCoroutine extends S3.g_2 implements Z3.p_2<BrowserControlState, Q3.e_2<? super M3.m_2>, Object> {

    public Object state;

    public final BrowserControlBinding binding;

    public BrowserControlTintCoroutine(BrowserControlBinding browserControlBinding, Q3.e_2<? super BrowserControlTintCoroutine> continuation) {
        this.binding = browserControlBinding;
        super(2, (Q3.e_2) continuation);
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        BrowserControlTintCoroutine browserControlTintCoroutine = new BrowserControlTintCoroutine(this.binding, (Q3.e_2) continuation);
        browserControlTintCoroutine.state = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) browserControlTintCoroutine;
    }

    @Override
    public final Object f(BrowserControlState browserControlState, Q3.e_2<? super M3.m_2> continuation) {
        return ((BrowserControlTintCoroutine) (Object) create(browserControlState, continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        BrowserControlState browserControlState = (BrowserControlState) this.state;
        BrowserControlBinding browserControlBinding = this.binding;
        browserControlBinding.container.setBackgroundColor(browserControlState.backgroundColor);
        boolean equals = "dark".equals(browserControlState.theme != null ? browserControlState.theme.toLowerCase(Locale.ENGLISH) : null);
        ImageView imageView = browserControlBinding.backButton;
        imageView.setImageTintList(a5.a_2.m(browserControlState.backColor));
        R3.d_2.b(imageView, equals);
        ImageView imageView2 = browserControlBinding.forwardButton;
        imageView2.setImageTintList(a5.a_2.m(browserControlState.forwardColor));
        R3.d_2.b(imageView2, equals);
        ImageView imageView3 = browserControlBinding.refreshButton;
        imageView3.setImageTintList(a5.a_2.m(browserControlState.refreshColor));
        R3.d_2.b(imageView3, equals);
        ImageView imageView4 = browserControlBinding.shareButton;
        imageView4.setImageTintList(a5.a_2.m(browserControlState.shareColor));
        R3.d_2.b(imageView4, equals);
        return M3.m_2.a;
    }
}
