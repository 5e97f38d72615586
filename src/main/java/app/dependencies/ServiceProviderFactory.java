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

import j4.h0_2;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFactory implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl this$0;

    public ServiceProviderFactory(EntryPointDependenciesImpl $receiver, int id) {
        this.id = id;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        EntryPointDependenciesImpl component = this.this$0;
        // Ids 0 to 3 build services; any other id reports whether the current hello response uses
        // tabbed navigation.
        switch (id) {
            case 0:
                {
                    m4.c_2 events = component.eventFlow;
                    ResourceProvider resourceProvider = component.getResourceProvider();
                    h0_2 scope = component.uiScope;
                    q4.c_2 dispatcher = j4.U_2.a;
                    // The status repository runs on a scope derived from the UI scope, not on the
                    // UI scope itself.
                    o4.f_2 mainScope = j4.G_2.d(scope, o4.r_2.a);
                    return new ContentStatusRepository(events, resourceProvider, mainScope);
                }
            case 1:
                {
                    h0_2 scope = component.uiScope;
                    return new RequestState(scope);
                }
            case 2:
                {
                    LoginStore loginStore = (LoginStore) component.loginStore.getValue();
                    return new LoginStateRepository(loginStore);
                }
            case 3:
                {
                    ResourceProvider resourceProvider = component.getResourceProvider();
                    ActivityLifecycleTracker tracker = component.getActivityTracker();
                    // The dialog presenter gets the current activity through the tracker's
                    // suspending getActivity each time it needs one.
                    DialogActivityReference activityReference = new DialogActivityReference(1, tracker, ActivityLifecycleTracker.class, "getActivity",
                            "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                    return new DialogPresenter(resourceProvider, activityReference);
                }
            default:
                {
                    HelloResponse value = (HelloResponse) component.getApiSequencer().helloResponse.d.getValue();
                    // A missing hello response, or one without navigation, yields false.
                    return (value != null ? value.navigation : null) instanceof Tabbed;
                }
        }
    }
}
