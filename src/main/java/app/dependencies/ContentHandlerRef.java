/*
 * Adapts the opener's open(String) into a Kotlin one-argument function, so code that holds only a
 * Function1 can pass a url to it.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to UrlOpener.open.
 */
public final class ContentHandlerRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object url) {
        ((D4.UrlOpener) this.receiver).open((String) url);
        return Unit.INSTANCE;
    }

    /**
     * The other constructor arguments only describe the reference for Kotlin reflection.
     */
    public ContentHandlerRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
