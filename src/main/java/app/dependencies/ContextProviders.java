/*
 * Creates dependencies that rest on the owning component's Android context, chosen by kind:
 * analytics, a config built from the application's manifest meta-data, a location manager, and the
 * app's default-named SharedPreferences. Kind 1 wraps another ContextProviders of kind 3, so the
 * preferences are fetched only when that provider is invoked.
 */
package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import activity.ActivityLifecycleTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ContextProviders implements Function0 {
    public final int kind;

    public final AppComponent owner;

    public ContextProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        // The catch passes any checked exception from the package manager through invoke() unchanged,
        // even though invoke() declares none.
        try {
            switch (this.kind) {
                case 0:
                    return new s4.Analytics(this.owner.context);
                case 1:
                    AppComponent appComponent = this.owner;
                    // Kind 3 is the default branch below. It is passed as a provider, so the
                    // SharedPreferences are read only when MetaDataConfig calls it.
                    ContextProviders defaultPreferencesProvider = new ContextProviders(appComponent, 3);
                    Context context = appComponent.context;
                    // Without GET_META_DATA, metaData is not
                    // filled in.
                    Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    // Fails with an exception when the manifest declares no meta-data, because
                    // metaData is then null. A package that cannot be found instead surfaces as
                    // NameNotFoundException through the catch.
                    Intrinsics.checkNotNullExpressionValue(metaData, "metaData");
                    return new e5.MetaDataConfig(defaultPreferencesProvider, metaData);
                case 2:
                    AppComponent locationComponent = this.owner;
                    Context locationContext = locationComponent.context;
                    ActivityLifecycleTracker activityLifecycleTracker = locationComponent.getActivityTracker();
                    MutableSharedFlow eventFlow = locationComponent.eventFlow;
                    return new d5.LocationManager(new d5.LocationClient(locationContext, activityLifecycleTracker, eventFlow), new ActivityTrackerRef(1, locationComponent.getActivityTracker(), activity.ActivityLifecycleTracker.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
                default:
                    Context preferencesContext = this.owner.context;
                    // The package name plus "_preferences" in private mode is the file name
                    // Android uses for its default preferences.
                    SharedPreferences prefs = preferencesContext.getSharedPreferences(preferencesContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
                    return prefs;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter makes the compiler treat the throw as unchecked. At run
        // time the original throwable is thrown unchanged, and the declared RuntimeException is
        // never returned.
        throw (T) thrown;
    }
}
