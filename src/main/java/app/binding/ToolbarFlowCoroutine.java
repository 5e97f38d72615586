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

    public ToolbarState flow;

    public StatusViewModel state;

    public ToolbarFlowCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ToolbarState toolbarState2 = (ToolbarState) obj;
        StatusViewModel statusViewModel = (StatusViewModel) obj2;
        Continuation continuation = (Continuation) obj3;
        ToolbarFlowCoroutine toolbarFlowCoroutine = new ToolbarFlowCoroutine(3, continuation);
        toolbarFlowCoroutine.flow = toolbarState2;
        toolbarFlowCoroutine.state = statusViewModel;
        return toolbarFlowCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        toolbar: {
        }
        ToolbarState toolbarState = this.flow;
        // The toolbar state passes through only while no status is set.
        return (toolbarState == null || this.state != null) ? null : toolbarState;
    }
}
