package app.binding;

import app.toolbar.ToolbarState;

@S3.e_2(c = "modolabs.kurogo.content.viewmodel.ScreenViewModelBinder$bind$toolbar$1", f = "ScreenViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarFlowCoroutine extends S3.g_2 implements Z3.q_2<Object, Object, Object, Object> {

    public ToolbarState flow;

    public StatusViewModel state;

    public ToolbarFlowCoroutine(int i, Q3.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        ToolbarState toolbarState2 = (ToolbarState) obj;
        StatusViewModel statusViewModel = (StatusViewModel) obj2;
        Q3.e_2 continuation = (Q3.e_2) obj3;
        ToolbarFlowCoroutine toolbarFlowCoroutine = new ToolbarFlowCoroutine(3, continuation);
        toolbarFlowCoroutine.flow = toolbarState2;
        toolbarFlowCoroutine.state = statusViewModel;
        return toolbarFlowCoroutine.invokeSuspend(M3.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3.i_2.b(obj);
        toolbar: {
        }
        ToolbarState toolbarState = this.flow;
        // The toolbar state passes through only while no status is set.
        return (toolbarState == null || this.state != null) ? null : toolbarState;
    }
}
