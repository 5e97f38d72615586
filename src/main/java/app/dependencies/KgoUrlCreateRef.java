/*
 * Exposes the factory's create(String) as a one-argument Kotlin function, returning the factory's
 * result for a plain url string.
 */
package app.dependencies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to KgoUrlFactory.create.
 */
public final class KgoUrlCreateRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object url) {
        // Unlike the Unit-returning references alongside, the created value reaches the caller.
        return ((c5.KgoUrlFactory) this.receiver).create((String) url);
    }

    public KgoUrlCreateRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
