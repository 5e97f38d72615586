/*
 * Function object that has its bound component show a toast for a string resource id, then returns
 * Unit.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to AppComponent.showToast.
 */
public final class ToastRef extends FunctionReferenceImpl implements Function1 {
    /**
     * The id arrives boxed; reading it as a Number and calling intValue accepts any numeric box,
     * not only Integer.
     */
    @Override
    public final Object invoke(Object messageRes) {
        ((AppComponent) this.receiver).showToast(((Number) messageRes).intValue());
        return Unit.INSTANCE;
    }

    public ToastRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
