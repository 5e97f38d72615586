/*
 * Builds an activity content host, a request state, the login content presenter or the theme
 * configuration, the id given at construction choosing which; each takes its dependencies from the
 * component when invoke runs.
 */
package app.dependencies;

import app.config.ThemeConfig;
import app.content.ActivityContentHost;
import app.content.ContentErrorHandler;
import activity.ActivityLifecycleTracker;
import app.presenter.ContentPresenter;
import app.request.RequestState;
import app.stack.ContentStackManager;
import app.web.WebSettings;

import kotlin.jvm.functions.Function0;

public final class RepositoryFactory implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public RepositoryFactory(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    EntryPointDependenciesImpl component = this.component;
                    return new ActivityContentHost(component.uiScope,
                            new ActivityTrackerRef(1, component.getActivityTracker(), ActivityLifecycleTracker.class, "getActivity",
                            "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
                }
            case 1:
                // Same result as ServiceProviderFactory's id 1.
                return new RequestState(this.component.uiScope);
            case 2:
                {
                    EntryPointDependenciesImpl component = this.component;
                    return new ContentPresenter(component.uiScope, component.getPresenterHost(), component.getApiSequencer().siteConfig, component.getDialogPresenter(),
                            new ActivityTrackerRef(1, component.getActivityTracker(), ActivityLifecycleTracker.class, "getActivity",
                            "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), (ContentStackManager) component.loginStackManager.getValue(),
                            (ContentErrorHandler) component.contentErrorHandler.getValue(), (RequestState) component.unrequestState.getValue(),
                            new PresenterCallbacks(component, 3));
                }
            default:
                {
                    EntryPointDependenciesImpl component = this.component;
                    return new ThemeConfig((WebSettings) component.webSettings.getValue(), component.getDialogPresenter(),
                            new IsDarkThemeOnReference(component.context, DarkModeAccessor.class, "isDarkThemeOn", "isDarkThemeOn(Landroid/content/Context;)Z",
                            1));
                }
        }
    }
}
