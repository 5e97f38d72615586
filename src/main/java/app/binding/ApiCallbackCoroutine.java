package app.binding;

import android.webkit.WebView;

import app.api.ApiResult;
import app.databinding.WebViewBinding;
import app.error.ApiError;

import org.json.JSONObject;

@S3.e_2(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$5", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ApiCallbackCoroutine extends S3.g_2 implements Z3.p_2<ApiResult, Q3.e_2<? super M3.m_2>, Object> {

    public Object result;

    public final WebViewBinding binding;

    public ApiCallbackCoroutine(WebViewBinding webViewBinding, Q3.e_2<? super ApiCallbackCoroutine> continuation) {
        this.binding = webViewBinding;
        super(2, (Q3.e_2) continuation);
    }

    @Override
    public final Q3.e_2<M3.m_2> create(Object obj, Q3.e_2<?> continuation) {
        ApiCallbackCoroutine apiCallbackCoroutine = new ApiCallbackCoroutine(this.binding, (Q3.e_2) continuation);
        apiCallbackCoroutine.result = obj;
        return (Q3.e_2<M3.m_2>) (Q3.e_2) apiCallbackCoroutine;
    }

    @Override
    public final Object f(ApiResult apiResult, Q3.e_2<? super M3.m_2> continuation) {
        return ((ApiCallbackCoroutine) (Object) create(apiResult, continuation)).invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        ApiResult apiResult = (ApiResult) this.result;
        WebView webView = this.binding.webView;
        if (apiResult != null) {
            JSONObject jSONObject = apiResult.data;
            String jSONObject2 = jSONObject != null ? jSONObject.toString() : "null";
            ApiError apiERROR = apiResult.error;
            String string = "null";
            if (apiERROR != null) {
                JSONObject jSONObject3 = new JSONObject();
                try {
                    jSONObject3.put("code", apiERROR.code);
                    String str = apiERROR.title;
                    if (str != null) {
                        jSONObject3.put("title", str);
                    }
                    String str2 = apiERROR.message;
                    if (str2 == null) {
                        str2 = "";
                    }
                    jSONObject3.put("message", str2);
                    string = jSONObject3.toString();
                    a4.l_2.b(string);
                } catch(Exception e) {
                    j6.a_2.a.i("Unable to build error json object: " + e);
                    string = "null";
                }
            }
            // Arguments: callback id, error JSON, result JSON.
            webView.evaluateJavascript("kurogo.nativeAPICallback(" + apiResult.callbackId + ", " + string + ", " + jSONObject2 + ")", null);
        }
        return M3.m_2.a;
    }
}
