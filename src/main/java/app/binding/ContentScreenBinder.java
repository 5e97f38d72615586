/*
 * Wires a content screen's view model to its layout by starting flow collections in the given
 * scope for title, toolbar, body, content, controls, insets and errors. Changes to the root view
 * are shared once and combined with both the title and the body flows. Those two therefore rebind
 * when the view changes as well as when their data does. The toolbar carries a value only while no
 * status is present, and the body is derived from that toolbar state. Every collection lives as
 * long as the scope.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import app.binder.BindingRegistry;
import app.binder.BindingScope;
import app.binder.ViewBinder;
import app.databinding.ContentScreenBinding;
import app.flow.MappedFlow;
import app.view.ViewExtensions;

import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

public final class ContentScreenBinder implements ViewBinder {

    /**
     * Looked up lazily on first use through Koin, from this object's own scope if it has one,
     * otherwise from the root scope.
     */
    public final Object bindingRegistry = LazyKt.lazy(new ContentServiceResolver());

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        ContentScreenBinding contentBinding = (ContentScreenBinding) viewBinding;
        ScreenViewModel screenViewModel = (ScreenViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(contentBinding, "binding");
        Intrinsics.checkNotNullParameter(screenViewModel, "viewModel");
        ConstraintLayout root = contentBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // One upstream subscription to root view changes is shared by the title and body
        // pipelines. WhileSubscribed(0, Long.MAX_VALUE) stops it as soon as the last collector
        // leaves. Replay 0 means a late collector sees only later changes.
        final SharedFlow viewEvents = FlowKt.shareIn(ViewExtensions.changes(root), coroutineScope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        MutableStateFlow title = screenViewModel.title;
        // transformLatest cancels the work for an older title when a newer one arrives.
        Flow titleFlow = FlowKt.transformLatest(title, new ScreenTitleCoroutine(3, null));
        BindingScope.launchCollect(FlowKt.combine(titleFlow, viewEvents, ScreenTitleMapper.INSTANCE), coroutineScope, new TitleBindCoroutine(contentBinding, null));
        BindingScope.collectIn(title, coroutineScope, new TitleStateCoroutine(contentBinding, this, null));
        Flow status = screenViewModel.status;
        // Combines toolbar and status so that any status turns the toolbar into null, then drops
        // repeats. stateIn holds the latest value and starts at null, so collectors first see null
        // before any combined value.
        StateFlow toolbarState = FlowKt.stateIn(FlowKt.distinctUntilChanged(FlowKt.combine(screenViewModel.toolbar, status, new ToolbarFlowCoroutine(3, null))), coroutineScope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        BindingScope.collectIn(toolbarState, coroutineScope, new ToolbarBindCoroutine(contentBinding, this, null));
        // The body pipeline reads from the same toolbar state, so it also sees null while a status
        // is shown.
        Flow bodyFlow = FlowKt.transformLatest(new MappedFlow(toolbarState, 3), new BodyCoroutine(3, null));
        BindingScope.launchCollect(FlowKt.combine(bodyFlow, viewEvents, BodyMapper.INSTANCE), coroutineScope, new BodyBindCoroutine(contentBinding, null));
        BindingScope.collectIn(screenViewModel.content, coroutineScope, new ContentBindCoroutine(contentBinding, this, null));
        BindingScope.collectIn(screenViewModel.controls, coroutineScope, new ControlsBindCoroutine(contentBinding, this));
        // Equal consecutive statuses are dropped, so insets are reapplied only when the status
        // actually changes.
        BindingScope.collectIn(FlowKt.distinctUntilChanged(status), coroutineScope, new InsetBindCoroutine(contentBinding, this, null));
        BindingScope.collectIn(screenViewModel.errors, coroutineScope, new ErrorBindCoroutine(contentBinding, this, null));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    private final class ContentServiceResolver extends Lambda implements Function0 {
        public ContentServiceResolver() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ContentScreenBinder binder = ContentScreenBinder.this;
            // Uses the same lookup order as the field: the component's scope when this is a
            // KoinScopeComponent, otherwise the global root scope.
            return ((Object) binder instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) binder).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(BindingRegistry.class), null, null);
        }
    }
}
