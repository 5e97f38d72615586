package app.dependencies;

import android.content.Context;
import android.widget.Toast;

import java.util.AbstractList;
import java.util.LinkedHashSet;

import activity.ActivityLifecycleTracker;

import app.api.ApiSequencer;
import app.binding.StatusController;
import app.content.ContentStateHolder;
import app.content.LoginRequestState;
import app.data.DataStore;
import app.modal.ModalContentPresenter;
import app.tabs.TabAction;
import app.web.LoginRequestConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Base of the one app component. Only EntryPointDependenciesImpl extends it, so the providers and
 * handlers of this package see the same object the entry points use. Each lazy builds its value on
 * the first getValue().
 */
public abstract class AppComponent {
    public final Context context;

    public final CoroutineScope scope = GlobalScope.INSTANCE;

    /** Activity results; tryEmit drops a result while the one buffer slot is taken. */
    public final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public final Lazy activityLauncher = LazyKt.lazy(new PipelineProviders(this, 0));
    public final Lazy urlOpener = LazyKt.lazy(() -> new D4.UrlOpener(scope, new ActivityTrackerRef(1, getActivityTracker(), ActivityLifecycleTracker.class, "awaitForegroundActivity", "awaitForegroundActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)));
    public final Lazy repository = LazyKt.lazy(new PreferenceProviders(0));
    public final Lazy requestRegistry = LazyKt.lazy(new CollectionProviders(1));
    public final Lazy contentRouter = LazyKt.lazy(new ContentProviders(this, 0));
    public final Lazy downloadManager;
    public final Lazy webCallback = LazyKt.lazy(() -> DefaultHandler.INSTANCE);
    public final Lazy menuActions = LazyKt.lazy(new ClientProviders(this, 1));
    public final Lazy preferenceStore = LazyKt.lazy(new CollectionProviders(0));
    public final Lazy credentialProvider = LazyKt.lazy(new DownloadProviders(this, 1));
    public final Lazy keyManager = LazyKt.lazy(new ClientProviders(this, 2));
    public final Lazy loginManager = LazyKt.lazy(new SessionProviders(this, 2));
    public final Lazy contentStore = LazyKt.lazy(D4.ContentStore::new);
    /** The component's one UrlPreferences. */
    public final Lazy urlSettings = LazyKt.lazy(new ManagerFactory((EntryPointDependenciesImpl) this, 3));
    public final Lazy userMenu = LazyKt.lazy(new MenuProviders(this, 1));
    public final Lazy siteMonitor = LazyKt.lazy(new ClientProviders(this, 3));
    public final Lazy sessionRepository = LazyKt.lazy(new SessionProviders(this, 1));
    public final Lazy statusRepository = LazyKt.lazy(app.binding.StatusRepository::new);
    public final Lazy navigationCoordinator = LazyKt.lazy(new DownloadProviders(this, 2));
    public final Lazy resourceProvider = LazyKt.lazy(new DependencyFactory((EntryPointDependenciesImpl) this, 1));

    /** Urls the content router is routing now. */
    public final LinkedHashSet pendingLinks = (LinkedHashSet) new CollectionProviders(2).invoke();

    /** Url prefixes that open in the app: the server URL the last hello response set, if any. */
    public final AbstractList<String> linkRules = new AbstractList<String>() {
        @Override
        public String get(int index) {
            return urls.Urls.serverUrl;
        }

        @Override
        public int size() {
            return urls.Urls.serverUrl != null ? 1 : 0;
        }
    };

    /** The login workflow's referrer is the component's login referrer. */
    public final D4.LoginReferrerRepository loginReferrerRepository = () -> ((EntryPointDependenciesImpl) this).getLoginReferrer();

    private final Lazy contentPipeline = LazyKt.lazy(new SessionProviders(this, 0));
    private final Lazy userFlow = LazyKt.lazy(new MenuProviders(this, 0));
    private final Lazy locationProvider = LazyKt.lazy(new ContextProviders(this, 2));
    private final Lazy analytics = LazyKt.lazy(new ContextProviders(this, 0));
    private final Lazy clientSettings = LazyKt.lazy(new ContextProviders(this, 1));

    /** App-lock splash state reported by the user menu; starts off (BooleanProviders kind 0). */
    private final MutableStateFlow appLockSplash = (MutableStateFlow) new BooleanProviders(0).invoke();

    protected AppComponent(Context context) {
        this.context = context;
        this.downloadManager = LazyKt.lazy(() -> new D4.DownloadManager(context));
    }

    public abstract ActivityLifecycleTracker getActivityTracker();

    public abstract ApiSequencer getApiSequencer();

    public abstract ModalContentPresenter getModalPresenter();

    public abstract ModalContentPresenter getLoginPresenter();

    public abstract StatusController getStatusController();

    public abstract ContentStateHolder getContentStateHolder();

    public abstract DataStore getDataStore();

    public abstract app.web.WebSettings webViewConfig();

    /** The status controller is the screen view model of the content screen. */
    public app.binding.ScreenViewModel searchComponent() {
        return (app.binding.ScreenViewModel) getStatusController();
    }

    public Flow sitesFlow() {
        return getApiSequencer().siteConfig;
    }

    public D4.ContentPipeline contentPipeline() {
        return (D4.ContentPipeline) contentPipeline.getValue();
    }

    public Flow userFlow() {
        return (Flow) userFlow.getValue();
    }

    public d5.LocationManager locationProvider() {
        return (d5.LocationManager) locationProvider.getValue();
    }

    public s4.Analytics analytics() {
        return (s4.Analytics) analytics.getValue();
    }

    public e5.MetaDataConfig clientSettings() {
        return (e5.MetaDataConfig) clientSettings.getValue();
    }

    /**
     * Opens the page as a content request with keepSheet: through show when given, else in
     * the content pipeline at its current tab. A url that gives no tab action opens nothing.
     */
    public Object openPage(P4.PageRequest request, Function1 show, boolean keepSheet) {
        TabAction action = TabAction.parse(request.url);
        if (action == null) {
            return Unit.INSTANCE;
        }
        LoginRequestState contentRequest = new LoginRequestState(action, new LoginRequestConfig(request.url, null, false), null, null, null, keepSheet, 28);
        if (show != null) {
            return show.invoke(contentRequest);
        }
        contentPipeline().addContentRequest(contentRequest);
        return Unit.INSTANCE;
    }

    /** A navigation link goes to the content router, which opens it in the app or outside. */
    public void handleUrl(c5.KgoLink link) {
        ((S4.ContentRouter) contentRouter.getValue()).route(link.getUrl());
    }

    public void showToast(int messageRes) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Selects pipeline tabIndex when one is given, and adds the request to that pipeline, else to
     * the selected one.
     */
    public void requestSwitchTab(Integer tabIndex, LoginRequestState request) {
        D4.ContentPipeline pipeline = contentPipeline();
        if (tabIndex != null) {
            BuildersKt.launch(pipeline.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> pipeline.showPipeline(tabIndex, false, false, (Continuation) continuation));
        }
        if (request != null) {
            int index = tabIndex != null ? tabIndex : pipeline.getState().getValue().getSelectedIndex();
            BuildersKt.launch(pipeline.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.content.AddRequestToPipelineCoroutine(pipeline, index, false, request));
        }
    }

    public void updateAppLockSplashForUserMenu(boolean shown) {
        appLockSplash.setValue(shown);
    }
}
