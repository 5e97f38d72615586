/*
 * Binder for a screen that hands all its work to one coroutine, ScreenBindCoroutine. That
 * coroutine is launched in the caller's scope with this binder, the binding and the
 * browser-control view model. The binding registry and the screen binder factory are resolved
 * lazily from Koin the first time they are read. The screen live data is reachable through this
 * binder, which is passed to that coroutine. bind itself returns at once, and the launched work
 * ends when the scope is cancelled.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModel;

import app.binder.BindingRegistry;
import app.binder.ScreenBinderFactory;
import app.binder.ViewBinder;
import app.databinding.ScreenBinding;

public final class ScreenViewModelBinder implements ViewBinder {

    /**
     * Resolved on first read, from this object's Koin scope when it has one, otherwise from the
     * root scope.
     */
    public final Object bindingRegistry = LazyKt.lazy(new FirstServiceResolver());

    /**
     * Resolved the same way as the registry, but for ScreenBinderFactory.
     */
    public final Object screenBinderFactory = LazyKt.lazy(new SecondServiceResolver());

    // The view model this binder's screen shows.
    public final MutableLiveData<ViewModel> screen = new MutableLiveData<>();

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        ScreenBinding screenBinding = (ScreenBinding) viewBinding;
        BrowserControlViewModel browserControlViewModel = (BrowserControlViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(screenBinding, "binding");
        Intrinsics.checkNotNullParameter(browserControlViewModel, "viewModel");
        // CoroutineStart.DEFAULT schedules the coroutine on the scope's dispatcher right away. The
        // empty context adds nothing to the scope's own context.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenBindCoroutine(browserControlViewModel, this, screenBinding, null));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Both resolvers repeat the same lookup and differ only in the class they request.
     */
    private final class FirstServiceResolver extends Lambda implements Function0 {
        public FirstServiceResolver() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ScreenViewModelBinder screenViewModelBinder = ScreenViewModelBinder.this;
            return ((Object) screenViewModelBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) screenViewModelBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(BindingRegistry.class), null, null);
        }
    }

    private final class SecondServiceResolver extends Lambda implements Function0 {
        public SecondServiceResolver() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ScreenViewModelBinder screenViewModelBinder = ScreenViewModelBinder.this;
            return ((Object) screenViewModelBinder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) screenViewModelBinder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ScreenBinderFactory.class), null, null);
        }
    }
}
