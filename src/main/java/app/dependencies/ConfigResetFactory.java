/*
 * Provides four builders, picked by the id fixed at construction: a content stack manager, a
 * background task runner and a login coordinator, each wired from the shared component, plus a
 * reset action. The reset discards cached configuration, session data, stored responses and the
 * stored URLs, publishes the new URL state, resets login state and then launches follow-up work on
 * the UI scope. Checked exceptions from any branch leave invoke unwrapped through rethrow.
 */
package app.dependencies;

import android.content.SharedPreferences;

import app.auth.LoginCoordinator;
import app.background.BackgroundTasks;
import app.api.ApiSequencer;
import app.config.ResponseCache;
import activity.ActivityLifecycleTracker;
import app.prefs.SharedPrefs;
import app.request.RequestState;
import app.session.SessionUtils;
import app.stack.ContentStackManager;
import app.web.UrlConfig;
import app.web.UrlPreferences;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import modolabs.kurogo.application.KurogoApplication;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import timber.log.Timber;

public final class ConfigResetFactory implements Function0 {
    /**
     * Values 0, 1 and 2 select the builders; any other value runs the reset branch.
     */
    public final int id;
    public final EntryPointDependenciesImpl component;

    public ConfigResetFactory(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.id) {
                case 0:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        // Same wiring as ControllerFactory's first branch, except that the stack
                        // and tab callbacks are created with variant 1 instead of 0.
                        return new ContentStackManager(component.uiScope,
                                new ModalContentStackReference(2, component, EntryPointDependenciesImpl.class, "createContentStack",
                                "createContentStack(ZLjava/lang/String;)Lmodolabs/kurogo/content/stack/ContentStack;",
                                0), new ContentCallbacks(component, 0), new StackCallbacks(component, 1),
                                (RequestState) component.requestState.getValue(), (RequestState) component.unrequestState.getValue(),
                                new TabCallbacks(component, 1));
                    }
                case 1:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        return new BackgroundTasks(component.uiScope);
                    }
                case 2:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        CoroutineScope scope = component.uiScope;
                        ActivityLifecycleTracker tracker = component.getActivityTracker();
                        StateFlow sessionFlow = component.getApiSequencer().sessionFlow;
                        MutableSharedFlow loginFlow = component.loginFlow;
                        // Function references bound to this component, so the coordinator reads
                        // the referrer and shows the splash through the component each time rather
                        // than capturing values now.
                        LoginReferrerReference loginReferrer = new LoginReferrerReference(component, EntryPointDependenciesImpl.class, "loginReferrer",
                                "getLoginReferrer()Lmodolabs/kurogo/kgourl/KgoUrl;", 0);
                        ShowLoginSplashReference showLoginSplash = new ShowLoginSplashReference(0, component, EntryPointDependenciesImpl.class, "showLoginSplash", "showLoginSplash()V", 0);
                        return new LoginCoordinator(scope, tracker, loginReferrer, sessionFlow, loginFlow, new LoginSuspendLambda(component, null), showLoginSplash);
                    }
                default:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        int index = 0;
                        Object[] args = new Object[0];
                        Timber.d("Clearing app-wide config due to app switch", args);
                        // Nulling these static caches makes the next read load hello data and site
                        // lists from storage instead of returning the values held before the
                        // switch.
                        SharedPrefs.defaultCache = null;
                        SharedPrefs.cachedHello = null;
                        SharedPrefs.cachedSiteIds = null;
                        SharedPrefs.cachedSites = null;
                        SessionUtils.clear(KurogoApplication.instance);
                        ResponseCache responseCache = (ResponseCache) component.responseCache.getValue();
                        // Seven cached response keys; all removals go through one editor so a
                        // single apply commits them together.
                        String[] keys = {"generalApiResponseKey", "helloResponseJson", "menusResponseJson",
                                "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
                                "locateSiteResponseJson"};
                        SharedPreferences.Editor editor = ((SharedPreferences) responseCache.preferencesProvider.invoke()).edit();
                        for (; index < keys.length; index++) {
                            editor.remove(keys[index]);
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply();
                        UrlPreferences urlPreferences = (UrlPreferences) component.urlSettings.getValue();
                        SharedPreferences.Editor urlEditor = urlPreferences.preferences.edit();
                        // On Android, putting a null string removes the key; KurogoURL and
                        // launch_url are cleared in two separate edits.
                        urlEditor.putString("KurogoURL", null);
                        urlEditor.apply();
                        SharedPreferences.Editor launchUrlEditor = urlPreferences.preferences.edit();
                        launchUrlEditor.putString("launch_url", null);
                        launchUrlEditor.apply();
                        // Publishes the URL state read after clearing so collectors of urlFlow see
                        // it; tryEmit does not suspend, and its boolean result is not checked.
                        urlPreferences.urlFlow.tryEmit(new UrlConfig(urlPreferences.getUrl(), urlPreferences.getUrl()));
                        ApiSequencer apiSequencer = component.getApiSequencer();
                        // Both values are set before AppSwitchSuspend is launched, so they are
                        // already reset when it starts.
                        apiSequencer.generalApiResponse.setValue(null);
                        apiSequencer.loggedIn.setValue(Boolean.FALSE);
                        // Launched with the default start on the UI scope, so invoke returns
                        // without waiting for it.
                        BuildersKt.launch(component.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppSwitchSuspend(component, null));
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves invoke as the same object.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
