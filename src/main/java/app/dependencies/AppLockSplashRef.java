/*
 * Adapts AppComponent.updateAppLockSplashForUserMenu to a Function1 on a fixed receiver, which
 * sets the component's splash state flow.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to AppComponent.updateAppLockSplashForUserMenu.
 */
public final class AppLockSplashRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object shown) {
        ((AppComponent) this.receiver).updateAppLockSplashForUserMenu((Boolean) shown);
        return Unit.INSTANCE;
    }

    public AppLockSplashRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
