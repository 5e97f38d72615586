/*
 * Function object that passes one menu link to the click handler on its bound receiver and returns
 * Unit.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to MenuActions.onClickMenuLink.
 */
public final class MenuLinkHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object link) {
        ((t5.MenuActions) this.receiver).onClickMenuLink((app.api.MenuLink) link);
        return Unit.INSTANCE;
    }

    /**
     * These arguments describe the reference and go unchanged to the Kotlin reference base class,
     * which stores the receiver.
     */
    public MenuLinkHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
