/*
 * Holds the state of a suspended waitForTabChange call: result receives the resumed value, label
 * records where to continue, and invokeSuspend re-enters the function with this object.
 */
package app.dependencies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "modolabs.kurogo.dependencies.EntryPointDependenciesImpl", f = "EntryPointDependenciesImpl.kt", l = {940,
        945}, m = "waitForTabChange")
public final class WaitForTabChangeContinuation extends ContinuationImpl {
    // Written on each resume before re-entry, so waitForTabChange can read what the awaited call
    // returned.
    public Object result;
    public int label;
    public final EntryPointDependenciesImpl component;

    public WaitForTabChangeContinuation(EntryPointDependenciesImpl component, ContinuationImpl continuation) {
        super(continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passes 0 as the second argument and this continuation, whose label tells
        // waitForTabChange where to resume.
        return EntryPointDependenciesImpl.waitForTabChange(this.component, 0, this);
    }
}
