/*
 * Bound to a component, sets the status controller's badge from a suppressed flag and the
 * component's login state.
 */
package app.dependencies;

import app.binding.StatusType;
import app.binding.StatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SetBadgeLambda extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        // Unboxing throws NullPointerException on a null argument.
        boolean suppressed = (Boolean) argument;
        EntryPointDependenciesImpl component = (EntryPointDependenciesImpl) this.receiver;
        // Only a logged-in user whose badge is not suppressed gets a status badge.
        component.getStatusController().status.setValue(
                !suppressed && component.isLoggedIn() ? new StatusViewModel(StatusType.Hidden.INSTANCE) : null);
        return Unit.INSTANCE;
    }

    public SetBadgeLambda(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
