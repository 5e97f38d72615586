/*
 * Lets a caller trigger a new key from the key manager through a no-argument Kotlin function,
 * without holding the manager itself.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to KeyManager.generateNewKey. Its Boolean result is dropped.
 */
public final class GenerateNewKeyRef extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((A4.KeyManager) this.receiver).generateNewKey();
        // Unit is returned whatever happened, so callers learn nothing of the outcome.
        return Unit.INSTANCE;
    }

    public GenerateNewKeyRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
