package app.dependencies;

import D4.ContentViewModel;
import D4.TabsFlowSource;

import S4.SiteMonitor;

import m4.k0_2;

/**
 * Kind selects what b() builds. Kind 3 and any higher value return the data store.
 */
public final class PipelineProviders implements Z3.a_2 {
    public final int kind;

    public final AppComponent owner;

    public PipelineProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override // Z3.a_2
    public final Object b() {
        int i = this.kind;
        AppComponent appComponent = this.owner;
        switch (i) {
            case 0:
                return new r5.ActivityLauncher(new AppComponent$LauncherActivityRef(1, appComponent.activityTracker(), activity.ActivityLifecycleTracker.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
            case 1:
                // The tab index flow is derived from the same tabState object that TabNavigator
                // receives next, so both read one source of tab state.
                AppComponent$TabIndexFlow tabIndexFlow = new AppComponent$TabIndexFlow(new AppComponent$TabFlow(appComponent.contentComponent().tabState));
                // requestSwitchTab is bound to this AppComponent, so tab switches asked for by the
                // navigator are carried out by the component itself.
                return new D4.TabNavigator(appComponent.scope, appComponent.apiSequencer().configState, appComponent.contentComponent().tabState, appComponent.apiSequencer().loginState, tabIndexFlow, new AppComponent$RequestSwitchTabRef(2, appComponent, AppComponent.class, "requestSwitchTab", "requestSwitchTab(Ljava/lang/Integer;Lmodolabs/kurogo/content/ContentRequest;)V", 0));
            case 2:
                // Login results are built from the secondary modal's results together with login
                // events taken from the app event flow.
                n4.l_2 loginResultFlow = R3.d_2.t(appComponent.secondaryModal().results, new AppComponent$LoginEventTransform(new AppComponent$LoginEventFlow(new TabsFlowSource(appComponent.eventFlow, 3))));
                // DownloadProviders kind 3 is passed as a provider, not as a value, so ClientInfo
                // is created only when the workflow calls its b().
                D4.LoginWorkflowDependencies loginWorkflowDependencies = new D4.LoginWorkflowDependencies(appComponent.apiSequencer().loginState, loginResultFlow, new AppComponent$ConfigValueRef(appComponent.apiSequencer().configState, k0_2.class, "value", "getValue()Ljava/lang/Object;", 0), (f5.CredentialProvider) appComponent.credentialProvider.a(), new AppComponent$GenerateNewKeyRef(0, (A4.KeyManager) appComponent.keyManager.a(), A4.KeyManager.class, "generateNewKey", "generateNewKey()Z", 8), new AppComponent$LoginApiResponseRef(1, (f5.LoginManager) appComponent.loginManager.a(), f5.LoginManager.class, "onLoginApiResponse", "onLoginApiResponse(Lmodolabs/kurogo/api/updated/LoginApiResponse;)V", 0), new DownloadProviders(appComponent, 3), appComponent.appConfig, new AppComponent$KgoUrlCreateRef(1, c5.KgoUrlFactory.INSTANCE, c5.KgoUrlFactory.class, "create", "create(Ljava/lang/String;)Lmodolabs/kurogo/kgourl/KgoUrl;", 0));
                // The badge input joins a tabs source that starts from SyncStatus.Initial with the
                // selected tab state, then maps both through SetBadgeLambda.
                return new ContentViewModel(appComponent.scope, appComponent.apiSequencer(), appComponent.contentPipeline(), (D4.ContentStore) appComponent.contentStore.a(), loginWorkflowDependencies, appComponent.contentModal(), appComponent.secondaryModal(), (u4.ApiCache) appComponent.apiCache.a(), appComponent.sitesFlow(), (t5.UserMenu) appComponent.userMenu.a(), appComponent.searchComponent(), (SiteMonitor) appComponent.siteMonitor.a(), (B4.SessionRepository) appComponent.sessionRepository.a(), (B4.StatusRepository) appComponent.statusRepository.a(), (S4.NavigationCoordinator) appComponent.navigationCoordinator.a(), new m4.S_2(R3.d_2.t(new D4.ConstantFlow(B4.SyncStatus.Initial.INSTANCE, 2), new TabsFlowSource(appComponent.apiSequencer().tabsFlow, 2)), new D4.StateMapFlow(appComponent.apiSequencer().selectedTab, 2), new SetBadgeLambda(3, null)), appComponent.analytics());
            default:
                return appComponent.getDataStore();
        }
    }
}
