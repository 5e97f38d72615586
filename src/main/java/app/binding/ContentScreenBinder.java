package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import app.binder.BindingRegistry;
import app.binder.BindingScope;
import app.binder.ViewBinder;
import app.databinding.ContentScreenBinding;
import app.flow.MappedFlow;
import app.view.ViewExtensions;

public final class ContentScreenBinder implements ViewBinder {

    public final Object bindingRegistry = a5.a_2.y(new ContentServiceResolver());

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        ContentScreenBinding contentBinding = (ContentScreenBinding) viewBinding;
        ContentViewModel contentViewModel = (ContentViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(contentBinding, "binding");
        a4.l_2.e(contentViewModel, "viewModel");
        ConstraintLayout constraintLayout = contentBinding.root;
        a4.l_2.d(constraintLayout, "getRoot(...)");
        final m4.X_2 viewEvents = R3.d_2.v(ViewExtensions.changes(constraintLayout), coroutineScope, new m4.j0_2(0), 0);
        m4.l0_2 title = contentViewModel.title;
        n4.k_2 titleFlow = R3.d_2.x(title, new ScreenTitleCoroutine(3, null));
        BindingScope.launchCollect(new m4.S_2(titleFlow, viewEvents, ScreenTitleMapper.INSTANCE), coroutineScope, new TitleBindCoroutine(contentBinding, null));
        BindingScope.collectIn(title, coroutineScope, new TitleStateCoroutine(contentBinding, this, null));
        m4.S_2 status = contentViewModel.status;
        m4.Y_2 toolbarState = R3.d_2.w(R3.d_2.k(new m4.S_2(contentViewModel.toolbar, status, new ToolbarFlowCoroutine(3, null))), coroutineScope, new m4.j0_2(0), null);
        BindingScope.collectIn(toolbarState, coroutineScope, new ToolbarBindCoroutine(contentBinding, this, null));
        n4.k_2 bodyFlow = R3.d_2.x(new MappedFlow(toolbarState, 3), new BodyCoroutine(3, null));
        BindingScope.launchCollect(new m4.S_2(bodyFlow, viewEvents, BodyMapper.INSTANCE), coroutineScope, new BodyBindCoroutine(contentBinding, null));
        BindingScope.collectIn(contentViewModel.content, coroutineScope, new ContentBindCoroutine(contentBinding, this, null));
        BindingScope.collectIn(R3.d_2.k(status), coroutineScope, new InsetBindCoroutine(contentBinding, this, null));
        BindingScope.collectIn(contentViewModel.errors, coroutineScope, new ErrorBindCoroutine(contentBinding, this, null));
    }

    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    private final class ContentServiceResolver extends a4.m_2 implements Z3.a_2 {
        public ContentServiceResolver() {
            super(0);
        }

        @Override
        public final Object b() {
            ContentScreenBinder screenViewModelBinder = ContentScreenBinder.this;
            return ((Object) screenViewModelBinder instanceof X5.b_2 ? ((X5.b_2) (Object) screenViewModelBinder).a() : X5.a_2.a_3.a().a.b).a(a4.u_2.a(BindingRegistry.class), null);
        }
    }
}
