/*
 * Creates session, login and location dependencies from the owning AppComponent by kind. Kind 0
 * builds the ContentPipeline on the component scope, and kind 1 a B4.SessionRepository over the
 * sites and user flows. Kind 2 builds an f5.LoginManager backed by the global preferences, kind 3
 * returns the component's data store, and kind 4 reads the current profile name. Kind 4 is
 * evaluated at each call, so its result follows the latest session value.
 */
package app.dependencies;

import D4.ContentPipeline;

import app.localization.ResourceProvider;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import app.api.SessionState;
import app.prefs.SharedPrefs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one dependency per kind on each call to invoke(). Any kind outside 0–4 falls to the default
 * branch and yields a LocationSettings rather than failing.
 */
public final class SessionProviders implements Function0 {
    public final int kind;

    public final AppComponent owner;

    public SessionProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppComponent appComponent = this.owner;
                return new ContentPipeline(appComponent.scope, (ResourceProvider) appComponent.resourceProvider.getValue());
            case 1:
                AppComponent sessionComponent = this.owner;
                return new B4.SessionRepository(new SitesMapFlow(sessionComponent.sitesFlow()), sessionComponent.userFlow());
            case 2:
                AppComponent loginComponent = this.owner;
                Context context = loginComponent.context;
                CoroutineScope appScope = loginComponent.scope;
                SharedPreferences globalPreferences = SharedPrefs.getGlobalPreferences();
                // Fails with an exception if the global preferences are null, before LoginManager
                // is built.
                Intrinsics.checkNotNullExpressionValue(globalPreferences, "getGlobalPreferences(...)");
                return new f5.LoginManager(context, appScope, globalPreferences, new ActivityTrackerRef(1, loginComponent.getActivityTracker(), activity.ActivityLifecycleTracker.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
            case 3:
                return this.owner.getDataStore();
            case 4:
                SessionState sessionState = (SessionState) this.owner.getApiSequencer().sessionFlow.getValue();
                // Yields null while no session value is set, otherwise the name from its profile.
                // MenuProviders hands this provider to the user menu.
                return sessionState != null ? sessionState.profile.name : null;
            default:
                AppComponent locationComponent = this.owner;
                return new E4.LocationSettings(locationComponent.context, locationComponent.locationProvider());
        }
    }
}
