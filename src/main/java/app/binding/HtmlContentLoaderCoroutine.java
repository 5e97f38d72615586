package app.binding;

import android.webkit.WebView;

import app.data.ContentData;
import app.data.HtmlPage;
import app.databinding.WebViewBinding;
import app.state.ContentState;

@S3.e_2(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$7", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class HtmlContentLoaderCoroutine extends S3.g_2 implements Z3.p_2<ContentState, Q3.e_2<? super M3.m_2>, Object> {

    public Object event;

    public final WebViewBinding binding;

    public HtmlContentLoaderCoroutine(WebViewBinding webViewBinding, Q3.e_2<? super HtmlContentLoaderCoroutine> continuation) {
        this.binding = webViewBinding;
        super(2, (Q3.e_2) continuation);
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        HtmlContentLoaderCoroutine htmlContentLoaderCoroutine = new HtmlContentLoaderCoroutine(this.binding, (Q3.e_2) continuation);
        htmlContentLoaderCoroutine.event = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) htmlContentLoaderCoroutine;
    }

    @Override
    public final Object f(ContentState contentState, Q3.e_2<? super M3.m_2> continuation) {
        return ((HtmlContentLoaderCoroutine) (Object) create(contentState, continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        ContentState data = (ContentState) this.event;
        WebView webView = this.binding.webView;
        a4.l_2.d(webView, "webView");
        if (data != null) {
            ContentData contentData = (ContentData) data.getContent();
            if (contentData != null) {
                HtmlPage htmlPage = contentData.html;
                if (htmlPage != null) {
                    String baseUrl = htmlPage.baseUrl;
                    webView.loadDataWithBaseURL(baseUrl, htmlPage.data, htmlPage.mimeType, htmlPage.encoding, baseUrl);
                }
            }
        }
        return M3.m_2.a;
    }
}
