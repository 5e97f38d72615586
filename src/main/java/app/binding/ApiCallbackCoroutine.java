package app.binding;

import android.webkit.WebView;

import app.api.ApiResult;
import app.databinding.WebViewBinding;
import app.error.ApiError;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

@DebugMetadata(c = "modolabs.kurogo.content.viewmodel.WebViewViewModelBinder$bind$5", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ApiCallbackCoroutine extends SuspendLambda implements Function2<ApiResult, Continuation<? super Unit>, Object> {

    public Object result;

    public final WebViewBinding binding;

    public ApiCallbackCoroutine(WebViewBinding webViewBinding, Continuation<? super ApiCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ApiCallbackCoroutine apiCallbackCoroutine = new ApiCallbackCoroutine(this.binding, (Continuation) continuation);
        apiCallbackCoroutine.result = obj;
        return (Continuation<Unit>) (Continuation) apiCallbackCoroutine;
    }

    @Override
    public final Object invoke(ApiResult apiResult, Continuation<? super Unit> continuation) {
        return ((ApiCallbackCoroutine) (Object) create(apiResult, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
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
                    Intrinsics.checkNotNull(string);
                } catch(Exception e) {
                    Timber.w("Unable to build error json object: " + e);
                    string = "null";
                }
            }
            // Arguments: callback id, error JSON, result JSON.
            webView.evaluateJavascript("kurogo.nativeAPICallback(" + apiResult.callbackId + ", " + string + ", " + jSONObject2 + ")", null);
        }
        return Unit.INSTANCE;
    }
}
