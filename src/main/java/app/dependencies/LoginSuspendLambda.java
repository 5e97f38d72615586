/*
 * A one-argument suspend block that calls showLogin on the component it holds and then finishes
 * with Unit. Each invoke builds a fresh copy bound to the given continuation through create and
 * runs that copy's body at once, so every call starts from its own state.
 */
package app.dependencies;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/** The login the coordinator runs: the component shows its login referrer in the login dialog. */
public final class LoginSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final EntryPointDependenciesImpl component;

    public LoginSuspendLambda(EntryPointDependenciesImpl component, Continuation continuation) {
        super(1, continuation);
        this.component = component;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoginSuspendLambda(this.component, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((LoginSuspendLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before the login is shown; a normal
        // start passes Unit.
        ResultKt.throwOnFailure(obj);
        this.component.showLogin();
        return Unit.INSTANCE;
    }
}
