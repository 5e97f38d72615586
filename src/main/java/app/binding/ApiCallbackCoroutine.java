/*
 * Turns each API result emitted to the web view into a call of the page's nativeAPICallback
 * function. The call carries the callback id, an error object or null, and the result data or
 * null. invoke builds a fresh instance for each value through create, stores the value in result,
 * and runs invokeSuspend at once. invokeSuspend never suspends, so results reach the page one at a
 * time in emission order.
 */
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

    // The emitted ApiResult, set by create and read once by invokeSuspend; a null value means
    // nothing is sent to the page.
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
        // Rethrows if the coroutine was resumed with a failure, so a failed upstream never reaches
        // the web view.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.result;
        WebView webView = this.binding.webView;
        if (apiResult != null) {
            JSONObject data = apiResult.data;
            // Missing data becomes the JavaScript literal null, so the call always has three
            // arguments.
            String resultJson = data != null ? data.toString() : "null";
            ApiError error = apiResult.error;
            String errorJson = "null";
            if (error != null) {
                JSONObject errorObject = new JSONObject();
                try {
                    // Example: code 404 with no title and a null message gives
                    // {"code":404,"message":""}. Title is left out when null, while message falls
                    // back to an empty string.
                    errorObject.put("code", error.code);
                    String title = error.title;
                    if (title != null) {
                        errorObject.put("title", title);
                    }
                    String message = error.message;
                    if (message == null) {
                        message = "";
                    }
                    errorObject.put("message", message);
                    errorJson = errorObject.toString();
                    Intrinsics.checkNotNull(errorJson);
                } catch(Exception e) {
                    Timber.w("Unable to build error json object: " + e);
                    errorJson = "null";
                }
            }
            // Arguments: callback id, error JSON, result JSON.
            webView.evaluateJavascript("kurogo.nativeAPICallback(" + apiResult.callbackId + ", " + errorJson + ", " + resultJson + ")", null);
        }
        return Unit.INSTANCE;
    }
}
