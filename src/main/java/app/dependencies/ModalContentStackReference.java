/*
 * Two-argument function object that returns the content stack its bound component creates from a
 * modal flag and a tab id.
 */
package app.dependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to the component's createContentStack(isModal, tabId). */
public final class ModalContentStackReference extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object isModal, Object tabId) {
        // Both arguments come in untyped and are cast here, so a caller that passes other types
        // gets a ClassCastException.
        return ((EntryPointDependenciesImpl) this.receiver).createContentStack((Boolean) isModal, (String) tabId);
    }

    public ModalContentStackReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
