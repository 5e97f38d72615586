/*
 * Combiner for the toolbar and status flows that yields the toolbar state or null. invoke builds a
 * new instance for each pair, so fields never carry over between emissions. invokeSuspend returns
 * without suspending.
 */
package app.binding;

import app.toolbar.ToolbarState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "modolabs.kurogo.content.viewmodel.ScreenViewModelBinder$bind$toolbar$1", f = "ScreenViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarFlowCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // The latest toolbar value; a null toolbar always gives null.
    public ToolbarState toolbar;

    // The latest status; any non-null status hides the toolbar.
    public StatusViewModel state;

    public ToolbarFlowCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object toolbarValue, Object statusValue, Object continuationValue) {
        ToolbarState toolbar = (ToolbarState) toolbarValue;
        StatusViewModel status = (StatusViewModel) statusValue;
        Continuation continuation = (Continuation) continuationValue;
        // Arity 3 covers the toolbar, the status and the continuation.
        ToolbarFlowCoroutine coroutine = new ToolbarFlowCoroutine(3, continuation);
        coroutine.toolbar = toolbar;
        coroutine.state = status;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ToolbarState toolbarState = this.toolbar;
        // The toolbar state passes through only while no status is set.
        return (toolbarState == null || this.state != null) ? null : toolbarState;
    }
}
