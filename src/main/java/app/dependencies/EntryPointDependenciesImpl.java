/*
 * Wires the application's services together as Kotlin lazies, many built by factory objects given
 * the component and an id, the rest by constructors or lambdas. Each getter casts and returns its
 * lazy's value, so the first caller pays for construction and later callers share that instance.
 * The constructor registers the activity tracker with the application, which builds the tracker at
 * once. startApp forces contentStarted and then the one-shot started lazy, which builds the
 * services no getter exposes, runs four providers and launches the collectors defined alongside.
 * The login, status, connectivity and location helpers read the same lazies.
 */
package app.dependencies;

import android.content.SharedPreferences;

import activity.ActivityLifecycleTracker;

import app.api.ApiSequencer;
import app.api.PreferenceStore;
import app.binding.Navigator;
import app.binding.StatusController;
import app.config.ResponseCache;
import app.config.SiteConfig;
import app.content.ContentCoordinator;
import app.content.ContentErrorHandler;
import app.content.ContentLoader;
import app.content.ContentSource;
import app.content.ContentStateHolder;
import app.content.ContentStatusRepository;
import app.content.LoginRequestState;
import app.data.DataStore;
import app.dialog.DialogPresenter;
import app.localization.ResourceProvider;
import app.logging.EventLogger;
import app.login.LoginStore;
import app.api.LocationSwitchRequest;
import app.link.LinkResolver;
import app.preferences.PreferencesSource;
import app.prefs.PreferencesRepositoryKt;
import app.prefs.SharedPrefs;
import app.presentation.MainPresenter;
import app.presentation.PresentationRequest;
import app.presentation.PresentationTarget;
import app.presenter.ContentPresenter;
import app.presenter.PresenterHost;
import app.request.RequestState;
import app.resources.ResourceSet;
import app.storage.CacheStorage;
import app.tabs.TabAction;
import app.token.TokenProvider;
import app.web.LoginRequestConfig;
import app.web.WebSettings;

import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import modolabs.kurogo.application.KurogoApplication;
import modolabs.kurogo.content.stack.ContentRequestViewModel;
import modolabs.kurogo.content.stack.ContentStack;
import modolabs.kurogo.location.LocationProviderLocationRepository;
import modolabs.kurogo.location.LocationRequestConfig;

/**
 * The one app component. Each lazy is built on first getValue() by the factory and id named
 * beside it; startApp builds what nothing else reads, so every service runs once the app has
 * started.
 */
public final class EntryPointDependenciesImpl extends AppComponent implements EntryPointDependencies {
    /**
     * The scope inherited from AppComponent; the collectors and the error dialogs of failed page
     * loads are launched in it.
     */
    public final CoroutineScope uiScope = this.scope;

    /** Login requests; the login coordinator runs a login for each. */
    public final MutableSharedFlow loginFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /** The app-wide preferences the sequencer and the preferences repository read. */
    public final SharedPreferences sharedSettings = SharedPrefs.getGlobalPreferences();

    /** Extra options of API requests; none are set. */
    public final Map<String, String> requestOptions = Collections.emptyMap();

    /** Milliseconds between two hello requests; 0 asks once per URL setting. */
    public final long refreshInterval = 0L;

    /**
     * Built eagerly with the component; showLoginSplash posts its login presentation request here.
     */
    public final MainPresenter mainPresenter = new MainPresenter();

    /**
     * With no replay and no buffer, an emit suspends until every current subscriber has taken the
     * request, and a request emitted with no subscriber at all is dropped.
     */
    public final MutableSharedFlow<LocationSwitchRequest> locationSwitchRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * getCurrentAction reads the entry shown now from this state's current flow.
     */
    public final Lazy requestState = LazyKt.lazy(new RepositoryFactory(this, 1));
    public final Lazy unrequestState = LazyKt.lazy(new ServiceProviderFactory(this, 1));
    public final Lazy modalStackManager = LazyKt.lazy(new ControllerFactory(this, 0));
    public final Lazy loginStackManager = LazyKt.lazy(new ConfigResetFactory(this, 0));
    public final Lazy contentLoader = LazyKt.lazy(new ManagerFactory(this, 1));
    public final Lazy themeConfig = LazyKt.lazy(new RepositoryFactory(this, 3));
    public final Lazy fileStorage = LazyKt.lazy(new DependencyResetFactory(this, 0));
    public final Lazy dataStore = LazyKt.lazy(new DependencyFactory(this, 0));
    /**
     * Building the cache forces the inherited preference store, and the cache is given that same
     * store instance.
     */
    public final Lazy<ResponseCache> responseCache = LazyKt.lazy(() -> new ResponseCache((PreferenceStore) this.preferenceStore.getValue()));
    /**
     * The provider gets a supplier instead of the preferences, so the global preferences are read
     * each time it calls the supplier.
     */
    public final Lazy tokenProvider = LazyKt.lazy(() -> new TokenProvider(() -> this.sharedSettings));
    public final Lazy linkResolver = LazyKt.lazy(LinkResolver::new);
    public final Lazy preferenceEvents = LazyKt.lazy(() -> PreferencesRepositoryKt.changedKeys(this.sharedSettings));
    public final Lazy cacheStorage = LazyKt.lazy(CacheStorage::new);
    public final Lazy eventLogger = LazyKt.lazy(EventLogger::new);
    public final Lazy contentErrorHandler = LazyKt.lazy(() -> new ContentErrorHandler(new ReportErrorLambda(1, this,
            EntryPointDependenciesImpl.class, "routeLoginRequest", "routeLoginRequest(Lapp/web/LoginRequest;)V", 0)));
    public final Lazy loginStore = LazyKt.lazy(LoginStore::new);
    public final Lazy webSettings = LazyKt.lazy(WebSettings::new);
    /**
     * workflowDependencies() and the collectors both take the login workflow from this view model,
     * so they see the same workflow.
     */
    public final Lazy contentViewModel = LazyKt.lazy(new PipelineProviders(this, 2));
    /**
     * Built on first use by createContentViewModel, so the first content stack entry creates it;
     * building it in turn forces the URL opener and the content store.
     */
    public final Lazy webContentCreator = LazyKt.lazy(() -> EntryPointStartKt.createWebContentCreator(this));

    // Built here and read only by startApp.
    public final Lazy contentRepository = LazyKt.lazy(new ManagerFactory(this, 0));
    public final Lazy backgroundTasks = LazyKt.lazy(new ConfigResetFactory(this, 1));
    public final Lazy loginCoordinator = LazyKt.lazy(new ConfigResetFactory(this, 2));
    public final Lazy urlHandlers = LazyKt.lazy(new DependencyFactory(this, 2));
    public final Lazy tabsSessionFlow = LazyKt.lazy(new DependencyFactory(this, 3));
    public final Lazy handlerChain = LazyKt.lazy(new DependencyResetFactory(this, 1));
    public final Lazy preferencesRepository = LazyKt.lazy(new DependencyResetFactory(this, 2));
    public final Lazy loginStateRepository = LazyKt.lazy(new ServiceProviderFactory(this, 2));
    public final Lazy activityContentHost = LazyKt.lazy(new RepositoryFactory(this, 0));
    /**
     * startApp forces this before the started lazy, so it exists before the unread services are
     * built and the collectors launch.
     */
    public final Lazy contentStarted = LazyKt.lazy(new DependencyFactory(this, 4));

    /**
     * Holds the loggedIn, siteConfig and selectedTab flows that the getters here and the
     * collectors read and write.
     */
    private final Lazy apiSequencer = LazyKt.lazy(new ControllerFactory(this, 2));
    /**
     * Built without the component; the constructor forces it early to register it for activity
     * lifecycle callbacks.
     */
    private final Lazy activityTracker = LazyKt.lazy(new LazyDependencyFactory(0));
    private final Lazy dialogPresenter = LazyKt.lazy(new ServiceProviderFactory(this, 3));
    private final Lazy modalPresenter = LazyKt.lazy(new ManagerFactory(this, 2));
    private final Lazy loginPresenter = LazyKt.lazy(new RepositoryFactory(this, 2));
    /**
     * ContentCallbacks dispatches login requests through this navigator, and the web content
     * creator is handed the lazy itself.
     */
    private final Lazy navigator = LazyKt.lazy(Navigator::new);
    private final Lazy contentSource = LazyKt.lazy(new ControllerFactory(this, 1));
    private final Lazy contentStatusRepository = LazyKt.lazy(new ServiceProviderFactory(this, 0));
    private final Lazy presenterHost = LazyKt.lazy(PresenterHost::new);
    /**
     * Built as a ScreenViewModel; createWebContentCreator casts the controller back to that type,
     * so it has to stay one.
     */
    private final Lazy statusController = LazyKt.lazy(app.binding.ScreenViewModel::new);
    /**
     * awaitTab waits on this holder's tabState, so waitForTabChange depends on it.
     */
    private final Lazy contentStateHolder = LazyKt.lazy(ContentStateHolder::new);
    private final Lazy contentCoordinator = LazyKt.lazy(ContentCoordinator::new);
    /**
     * Building the resource set reads the resource provider, which forces the inherited
     * resourceProvider lazy.
     */
    private final Lazy resources = LazyKt.lazy(() -> new ResourceSet(getResourceProvider()));
    /**
     * Builds what nothing else reads (the lazies above and the event router, tab navigator,
     * communicate service and web content handler) and launches the collectors, once.
     */
    private final Lazy started = LazyKt.lazy(() -> {
        // getValue is called only to build each service; the results are discarded here but kept
        // by each lazy.
        Lazy[] unread = {this.contentRepository, this.backgroundTasks, this.loginCoordinator, this.urlHandlers,
                this.tabsSessionFlow, this.handlerChain, this.preferencesRepository, this.loginStateRepository,
                this.activityContentHost};
        for (Lazy lazy : unread) {
            lazy.getValue();
        }
        // These providers are invoked directly rather than through a lazy, so what they build is
        // made here, once, and kept in no field of this class.
        Function0[] unbuilt = {new ContentProviders(this, 1), new PipelineProviders(this, 1), new ClientProviders(this, 0),
                new DownloadProviders(this, 0)};
        for (Function0 provider : unbuilt) {
            provider.invoke();
        }
        // Launched last, so the services built above already exist when the collectors begin.
        EntryPointStartKt.launchCollectors(this);
        return Unit.INSTANCE;
    });

    public EntryPointDependenciesImpl(KurogoApplication application) {
        super(application);
        // getActivityTracker builds the tracker now, so it receives callbacks for the activities
        // created from here on.
        application.registerActivityLifecycleCallbacks(getActivityTracker());
    }

    /** Suspends until the selected tab is tabIndex. */
    public static Object waitForTabChange(EntryPointDependenciesImpl component, int tabIndex, Continuation continuation) {
        // Completes on the first tabState value equal to tabIndex; until then the suspension
        // marker is returned and the continuation resumed later.
        return EntryPointStartKt.awaitTab(component, tabIndex, continuation);
    }

    @Override
    public void resetSession() {
        // A fresh factory with id 3 is built and run on every call, so each reset does its work
        // again instead of reusing a cached lazy.
        new DependencyResetFactory(this, 3).invoke();
    }

    @Override
    public void startApp() {
        // Both steps are lazies, so a second startApp builds and launches nothing new.
        this.contentStarted.getValue();
        this.started.getValue();
    }

    @Override
    public TabAction getCurrentAction() {
        // The current flow's value is null while no entry is shown, and the method then returns
        // null; otherwise the shown entry's request url is the action.
        ContentRequestViewModel shown = ((RequestState) this.requestState.getValue()).getCurrent().getValue();
        return shown != null ? shown.request.getKgoUrl() : null;
    }

    @Override
    public void handleResume() {
        // Nothing to do on resume: the tracker follows the activity, and the sequencer asks again
        // whenever the URL setting changes.
    }

    @Override
    public ContentSource getContentSource() {
        return (ContentSource) this.contentSource.getValue();
    }

    @Override
    public MutableStateFlow<Boolean> getLoggedInFlow() {
        // The sequencer's own mutable flow, so a value set through it also changes what isLoggedIn
        // reports.
        return getApiSequencer().loggedIn;
    }

    @Override
    public boolean isLoggedIn() {
        // Boolean.TRUE.equals counts a null value as logged out.
        return Boolean.TRUE.equals(getApiSequencer().loggedIn.getValue());
    }

    @Override
    public void refresh() {
        ((ContentLoader) this.contentLoader.getValue()).refresh(true);
    }

    @Override
    public ResourceSet getResources() {
        return (ResourceSet) this.resources.getValue();
    }

    @Override
    public PresenterHost getPresenterHost() {
        return (PresenterHost) this.presenterHost.getValue();
    }

    @Override
    public ContentCoordinator getContentCoordinator() {
        return (ContentCoordinator) this.contentCoordinator.getValue();
    }

    @Override
    public ContentStateHolder getContentStateHolder() {
        return (ContentStateHolder) this.contentStateHolder.getValue();
    }

    @Override
    public ContentStatusRepository getContentStatusRepository() {
        return (ContentStatusRepository) this.contentStatusRepository.getValue();
    }

    @Override
    public PreferencesSource getPreferencesSource() {
        // The preferences source is the preferences repository that startApp forces, so calling
        // this first builds it earlier.
        return (PreferencesSource) this.preferencesRepository.getValue();
    }

    @Override
    public StatusController getStatusController() {
        return (StatusController) this.statusController.getValue();
    }

    @Override
    public MutableSharedFlow getLoginFlow() {
        // With no replay and one buffer slot, a request emitted with no subscriber is dropped, and
        // with subscribers a second pending request suspends its sender until the first is taken.
        return this.loginFlow;
    }

    @Override
    public ApiSequencer getApiSequencer() {
        return (ApiSequencer) this.apiSequencer.getValue();
    }

    @Override
    public ActivityLifecycleTracker getActivityTracker() {
        return (ActivityLifecycleTracker) this.activityTracker.getValue();
    }

    @Override
    public ContentPresenter getModalPresenter() {
        return (ContentPresenter) this.modalPresenter.getValue();
    }

    @Override
    public ContentPresenter getLoginPresenter() {
        return (ContentPresenter) this.loginPresenter.getValue();
    }

    @Override
    public DataStore getDataStore() {
        return (DataStore) this.dataStore.getValue();
    }

    @Override
    public WebSettings webViewConfig() {
        return (WebSettings) this.webSettings.getValue();
    }

    public ResourceProvider getResourceProvider() {
        // resourceProvider is inherited; it is built here on first call or by the resources lazy.
        return (ResourceProvider) this.resourceProvider.getValue();
    }

    public DialogPresenter getDialogPresenter() {
        return (DialogPresenter) this.dialogPresenter.getValue();
    }

    public Navigator getNavigator() {
        return (Navigator) this.navigator.getValue();
    }

    /** The login workflow's inputs: those the content view model was built with. */
    D4.LoginWorkflowDependencies workflowDependencies() {
        // Forces the content view model, so calling this before startApp builds it early.
        return ((app.content.ContentViewModel) this.contentViewModel.getValue()).getWorkflowDependencies();
    }

    /** The first site config there is; the flow completes after it. */
    public Flow<SiteConfig> getSiteConfigFlow() {
        // Null values of the sequencer's siteConfig are skipped, so a collector waits until a
        // non-null config appears.
        return FlowKt.take(FlowKt.filterNotNull(getApiSequencer().siteConfig), 1);
    }

    /** A new content stack whose entries are built by the component. */
    public ContentStack createContentStack(boolean isModal, String tabId) {
        // Each entry is built by createContentViewModel, which also queues a page load for it, so
        // pushing an entry starts its fetch.
        return new ContentStack(isModal, tabId, request -> EntryPointStartKt.createContentViewModel(this, request));
    }

    /** The address shown when a login was asked for: the content shown now. */
    public TabAction getLoginReferrer() {
        // Read live on each call, so the referrer is whichever entry is current at that moment, or
        // null when none is.
        return getCurrentAction();
    }

    public void showLoginSplash() {
        // Unlike showLogin, which shows the referrer in the login dialog, this only sets the login
        // target on the main presenter's requests.
        this.mainPresenter.getRequests().setValue(new PresentationRequest(PresentationTarget.Login));
    }

    /** Shows the login referrer in the login dialog; without a referrer there is nothing to show. */
    public void showLogin() {
        TabAction action = getLoginReferrer();
        if (action != null) {
            // The referrer serves both as the state's action and, through its url, as its login
            // config, so the login opens the content shown now.
            getLoginPresenter().show(new LoginRequestState(action, new LoginRequestConfig(action.getUrl(), null, null, false, 30), null, null, null, false, 252));
        }
    }

    public LocationProviderLocationRepository createLocationRepository(LocationRequestConfig config, long interval) {
        // Each call builds a new repository over the inherited locationProvider(), with config and
        // interval passed through unchanged.
        return new LocationProviderLocationRepository(locationProvider(), config, interval);
    }

    /** Returns once the device is online; until then a dialog offers the wireless settings. */
    public Object requireInternetConnectionWithMessage(Continuation continuation) {
        // Returns at once when online; otherwise the suspension marker is returned and the caller
        // resumes once requireInternet sees a connection.
        return EntryPointStartKt.requireInternet(this, continuation);
    }

    /** Shows the loading status while a session request is active; the status shows no text. */
    public Object showSessionStatus(boolean isActive, String message) {
        // message is not read; an inactive request sets the status to null, which also clears an
        // error status set by a failed page load.
        getStatusController().status.setValue(isActive ? new app.binding.StatusViewModel(app.binding.StatusType.Loading.INSTANCE) : null);
        return Unit.INSTANCE;
    }
}
