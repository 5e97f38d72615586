/*
 * A suspend lambda taking a login state and a logged-in flag and returning the state to show: the
 * given state when logged in, LoginState.LoggedOut otherwise.
 */
package app.dependencies;

import app.login.LoginState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "modolabs.kurogo.dependencies.EntryPointDependenciesImpl$messageBadgeConfiguration$1", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class MessageBadgeConfigurationFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set on a fresh instance per call, so no two invocations share these fields.
    public LoginState badge;
    public boolean loggedIn;

    @Override
    public final Object invoke(Object loginState, Object loggedIn, Object continuation) {
        LoginState badge = (LoginState) loginState;
        // Unboxing throws NullPointerException if loggedIn is null.
        boolean isLoggedIn = (Boolean) loggedIn;
        Continuation completion = (Continuation) continuation;
        // Each invoke makes a new instance with arity 3 and the caller's continuation, then runs
        // the body directly without suspending.
        MessageBadgeConfigurationFunction function = new MessageBadgeConfigurationFunction(3, completion);
        function.badge = badge;
        function.loggedIn = isLoggedIn;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure result.
        ResultKt.throwOnFailure(obj);
        LoginState badge = this.badge;
        // Example: loggedIn false gives LoggedOut whatever badge is; loggedIn true returns badge
        // unchanged, null included.
        return !this.loggedIn ? LoginState.LoggedOut.INSTANCE : badge;
    }

    public MessageBadgeConfigurationFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
