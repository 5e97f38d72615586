/*
 * Forwards a login API response to the login manager through a one-argument Kotlin function, so
 * the response source needs no reference to the manager.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to LoginManager.onLoginApiResponse.
 */
public final class LoginApiResponseRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object response) {
        ((f5.LoginManager) this.receiver).onLoginApiResponse((app.api.LoginApiResponse) response);
        // The caller always gets Unit and learns nothing of how the manager handled the response.
        return Unit.INSTANCE;
    }

    public LoginApiResponseRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
