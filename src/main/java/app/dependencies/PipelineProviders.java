/*
 * Builds navigation and content-screen dependencies from the owning AppComponent. Kind 0 makes an
 * r5.ActivityLauncher that asks the lifecycle tracker for the current activity, and kind 1 makes a
 * D4.TabNavigator over the tab and login state. Kind 2 makes the ContentViewModel and must first
 * assemble the login workflow wiring. In the view model's badge input, merging a one-item flow of
 * LoginState.Initial into the tabs source gives combine a first value straight away, so the badge
 * is produced as soon as the selected tab emits.
 */
package app.dependencies;

import app.content.ContentViewModel;
import app.content.TabsFlowSource;

import S4.SiteMonitor;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function0;
import app.login.LoginState;

/**
 * Kind selects what invoke() builds. Kind 3 and any higher value return the data store.
 */
public final class PipelineProviders implements Function0 {
    public final int kind;

    public final AppComponent owner;

    public PipelineProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AppComponent appComponent = this.owner;
        switch (kind) {
            case 0:
                return new r5.ActivityLauncher(new ActivityTrackerRef(1, appComponent.getActivityTracker(), activity.ActivityLifecycleTracker.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
            case 1:
                // The content state holder's tabState feeds the navigator twice: once directly,
                // and once wrapped in TabFlow and then TabIndexFlow.
                TabIndexFlow tabIndexFlow = new TabIndexFlow(new TabFlow(appComponent.getContentStateHolder().tabState));
                // Requests to switch tab go back to the component through a bound reference to
                // requestSwitchTab.
                return new D4.TabNavigator(appComponent.scope, appComponent.getApiSequencer().helloResponse, appComponent.getContentStateHolder().tabState, appComponent.getApiSequencer().loginState, tabIndexFlow, new RequestSwitchTabRef(2, appComponent, AppComponent.class, "requestSwitchTab", "requestSwitchTab(Ljava/lang/Integer;Lmodolabs/kurogo/content/ContentRequest;)V", 0));
            case 2:
                // Login results come from two merged sources: the login presenter's events, and
                // the component's event flow passed through LoginActivityResultFlow and
                // LoginActivityResultMappedFlow. The hello response is passed as a reference to
                // StateFlow.getValue, so the workflow reads the latest value each time it asks.
                Flow loginResultFlow = FlowKt.merge(appComponent.getLoginPresenter().getEventFlow(), new LoginActivityResultMappedFlow(new LoginActivityResultFlow(new TabsFlowSource(appComponent.eventFlow, 3))));
                // DownloadProviders kind 3 is passed as a provider, not as a value, so ClientInfo
                // is created only when the workflow calls its invoke().
                D4.LoginWorkflowDependencies loginWorkflowDependencies = new D4.LoginWorkflowDependencies(appComponent.getApiSequencer().loginState, loginResultFlow, new ConfigValueRef(appComponent.getApiSequencer().helloResponse, StateFlow.class, "value", "getValue()Ljava/lang/Object;", 0), (f5.CredentialProvider) appComponent.credentialProvider.getValue(), new GenerateNewKeyRef(0, (A4.KeyManager) appComponent.keyManager.getValue(), A4.KeyManager.class, "generateNewKey", "generateNewKey()Z", 8), new LoginApiResponseRef(1, (f5.LoginManager) appComponent.loginManager.getValue(), f5.LoginManager.class, "onLoginApiResponse", "onLoginApiResponse(Lmodolabs/kurogo/api/updated/LoginApiResponse;)V", 0), new DownloadProviders(appComponent, 3), appComponent.loginReferrerRepository, new KgoUrlCreateRef(1, c5.KgoUrlFactory.INSTANCE, c5.KgoUrlFactory.class, "create", "create(Ljava/lang/String;)Lmodolabs/kurogo/kgourl/KgoUrl;", 0));
                // The badge input joins a tabs source that starts from SyncStatus.Initial with the
                // selected tab state, then maps both through MessageBadgeConfigurationFunction.
                return new ContentViewModel(appComponent.scope, appComponent.getApiSequencer(), appComponent.contentPipeline(), (D4.ContentStore) appComponent.contentStore.getValue(), loginWorkflowDependencies, appComponent.getModalPresenter(), appComponent.getLoginPresenter(), (app.web.UrlPreferences) appComponent.urlSettings.getValue(), appComponent.sitesFlow(), (t5.UserMenu) appComponent.userMenu.getValue(), appComponent.searchComponent(), (SiteMonitor) appComponent.siteMonitor.getValue(), (B4.SessionRepository) appComponent.sessionRepository.getValue(), (app.binding.StatusRepository) appComponent.statusRepository.getValue(), (S4.NavigationCoordinator) appComponent.navigationCoordinator.getValue(), FlowKt.combine(FlowKt.merge(FlowKt.flowOf(LoginState.Initial.INSTANCE), new TabsFlowSource(appComponent.getApiSequencer().tabsFlow, 2)), new D4.StateMapFlow(appComponent.getApiSequencer().selectedTab, 2), new MessageBadgeConfigurationFunction(3, null)), appComponent.analytics());
            default:
                // Kind 3 and every value outside 0 to 2, negatives included, land here.
                return appComponent.getDataStore();
        }
    }
}
