/*
 * Adapts w4.CommunicateApi.communicateGetRequest to a two-argument function with the client fixed
 * as receiver, so callers pass only the request and the continuation.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to CommunicateApi.communicateGetRequest bound to one OkHttpClient.
 */
public final class CommunicateRequestRef extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object request, Object continuation) {
        // The casts throw on wrong argument types; whatever communicateGetRequest returns,
        // including a suspension marker, is passed back unchanged.
        return w4.CommunicateApi.communicateGetRequest((OkHttpClient) this.receiver, (w4.CommunicateRequest) request, (Continuation) continuation);
    }

    public CommunicateRequestRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
