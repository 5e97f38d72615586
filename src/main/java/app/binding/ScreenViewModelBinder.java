package app.binding;

import androidx.lifecycle.ViewModel;

import app.binder.BindingRegistry;
import app.binder.ScreenBinderFactory;
import app.binder.ViewBinder;
import app.databinding.ScreenBinding;

public final class ScreenViewModelBinder implements ViewBinder {

    public final Object firstService = a5.a_2.y(new FirstServiceResolver());

    public final Object secondService = a5.a_2.y(new SecondServiceResolver());

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        ScreenBinding screenBinding = (ScreenBinding) viewBinding;
        BrowserControlViewModel browserControlViewModel = (BrowserControlViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(screenBinding, "binding");
        a4.l_2.e(browserControlViewModel, "viewModel");
        k3.b_2.e(coroutineScope, null, null, new ScreenBindCoroutine(browserControlViewModel, this, screenBinding, null), 3);
    }

    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }

    private final class FirstServiceResolver extends a4.m_2 implements Z3.a_2 {
        public FirstServiceResolver() {
            super(0);
        }

        @Override
        public final Object b() {
            ScreenViewModelBinder screenViewModelBinder = ScreenViewModelBinder.this;
            return ((Object) screenViewModelBinder instanceof X5.b_2 ? ((X5.b_2) (Object) screenViewModelBinder).a() : X5.a_2.a_3.a().a.b).a(a4.u_2.a(BindingRegistry.class), null);
        }
    }

    private final class SecondServiceResolver extends a4.m_2 implements Z3.a_2 {
        public SecondServiceResolver() {
            super(0);
        }

        @Override
        public final Object b() {
            ScreenViewModelBinder screenViewModelBinder = ScreenViewModelBinder.this;
            return ((Object) screenViewModelBinder instanceof X5.b_2 ? ((X5.b_2) (Object) screenViewModelBinder).a() : X5.a_2.a_3.a().a.b).a(a4.u_2.a(ScreenBinderFactory.class), null);
        }
    }
}
