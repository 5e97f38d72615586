/*
 * Builds the content status repository, a request state, the login state repository or the dialog
 * presenter, or computes whether the current hello response carries tabbed data; the id given at
 * construction chooses.
 */
package app.dependencies;

import app.api.HelloResponse;
import app.api.Tabbed;
import app.content.ContentStatusRepository;
import app.dialog.DialogPresenter;
import activity.ActivityLifecycleTracker;
import app.localization.ResourceProvider;
import app.login.LoginStateRepository;
import app.login.LoginStore;
import app.request.RequestState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

public final class ServiceProviderFactory implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public ServiceProviderFactory(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        EntryPointDependenciesImpl component = this.component;
        switch (id) {
            case 0:
                {
                    Flow events = component.eventFlow;
                    ResourceProvider resourceProvider = component.getResourceProvider();
                    CoroutineScope scope = component.uiScope;
                    // The repository runs in uiScope with the main dispatcher added, so its
                    // coroutines run on the main thread.
                    CoroutineScope mainScope = CoroutineScopeKt.plus(scope, Dispatchers.getMain());
                    return new ContentStatusRepository(events, resourceProvider, mainScope);
                }
            case 1:
                {
                    CoroutineScope scope = component.uiScope;
                    return new RequestState(scope);
                }
            case 2:
                {
                    // The login store is fetched from the component before the repository wraps
                    // it.
                    LoginStore loginStore = (LoginStore) component.loginStore.getValue();
                    return new LoginStateRepository(loginStore);
                }
            case 3:
                {
                    ResourceProvider resourceProvider = component.getResourceProvider();
                    ActivityLifecycleTracker tracker = component.getActivityTracker();
                    // Bound to the tracker, so the dialog presenter asks for the current activity
                    // when it shows a dialog.
                    ActivityTrackerRef activityReference = new ActivityTrackerRef(1, tracker, ActivityLifecycleTracker.class, "getActivity",
                            "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    return new DialogPresenter(resourceProvider, activityReference);
                }
            default:
                {
                    HelloResponse hello = (HelloResponse) component.getApiSequencer().helloResponse.getValue();
                    // Returns a Boolean snapshot: false when no hello response is held yet or its
                    // tabsData is not Tabbed, since instanceof is false for null.
                    return (hello != null ? hello.tabsData : null) instanceof Tabbed;
                }
        }
    }
}
