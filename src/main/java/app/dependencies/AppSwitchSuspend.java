/*
 * Coroutine body that restarts the component through EntryPointStartKt.restart, written as a
 * two-state machine so it can suspend and later resume.
 */
package app.dependencies;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Launch block after an app switch: the tabs of the old site go back to their roots. */
public final class AppSwitchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EntryPointDependenciesImpl component;
    /**
     * label records progress: 0 before restart is called and 1 once it has been called, so a
     * resumed call goes straight to the end.
     */
    public int label;

    public AppSwitchSuspend(EntryPointDependenciesImpl component, Continuation continuation) {
        super(2, continuation);
        this.component = component;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppSwitchSuspend(this.component, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppSwitchSuspend) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // If restart suspends, the marker is returned, and invokeSuspend runs again with label
            // 1 when restart finishes.
            if (EntryPointStartKt.restart(this.component, this) == suspended) {
                return suspended;
            }
        } else {
            // On resume, a failure from restart arrives in obj and is rethrown here.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
