/*
 * Zero-argument function object that calls showLoginSplash on its bound component and returns
 * Unit.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to the component's showLoginSplash(). */
public final class ShowLoginSplashReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((EntryPointDependenciesImpl) this.receiver).showLoginSplash();
        return Unit.INSTANCE;
    }

    /**
     * These arguments go unchanged to the Kotlin reference base class, which stores the receiver
     * that invoke casts.
     */
    public ShowLoginSplashReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
