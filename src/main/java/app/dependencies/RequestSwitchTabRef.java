/*
 * Two-argument function object that asks its bound component to switch to a tab index, passing a
 * login request with it, and returns Unit.
 */
package app.dependencies;

import app.content.LoginRequestState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to AppComponent.requestSwitchTab.
 */
public final class RequestSwitchTabRef extends FunctionReferenceImpl implements Function2 {
    /**
     * The tab index arrives boxed and is cast to Integer; any other type fails with a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object tabIndex, Object request) {
        ((AppComponent) this.receiver).requestSwitchTab((Integer) tabIndex, (LoginRequestState) request);
        return Unit.INSTANCE;
    }

    public RequestSwitchTabRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
