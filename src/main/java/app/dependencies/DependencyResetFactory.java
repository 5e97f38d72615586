/*
 * Builds file storage, a link handler chain or a preferences repository, runs a full reset, or
 * detaches a toolbar's navigation listener, chosen by id. target is cast per branch: the component
 * for ids 0 to 3 and a Toolbar for any other id, so a mismatched pair fails with
 * ClassCastException. The reset clears preferences at global, current-site and known-site level,
 * clears cookies with a countdown callback that carries the config reset action, and dismisses the
 * modal presenter.
 */
package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;

import app.cookies.ClearCookiesLambda;
import app.handler.HandlerChain;
import app.handler.LinkHandler;
import app.link.LinkResolver;
import app.prefs.CountdownCallback;
import app.prefs.PreferencesRepository;
import app.prefs.SharedPrefs;
import app.presenter.ContentPresenter;
import app.storage.FileStorage;
import app.web.CookieHelper;

import kotlinx.coroutines.GlobalScope;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.DialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import timber.log.Timber;

public final class DependencyResetFactory implements Function0 {
    public final int id;
    public final Object target;

    public DependencyResetFactory(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    EntryPointDependenciesImpl component = (EntryPointDependenciesImpl) this.target;
                    return new FileStorage(component.context, component.getResourceProvider());
                }
            case 1:
                {
                    EntryPointDependenciesImpl component = (EntryPointDependenciesImpl) this.target;
                    LinkHandler linkHandler = new LinkHandler((LinkResolver) component.linkResolver.getValue(), component.getResourceProvider());
                    // DefaultHandler is placed before the link handler in the chain.
                    Function2[] handlers = {DefaultHandler.INSTANCE, linkHandler};
                    return new HandlerChain(handlers, null);
                }
            case 2:
                {
                    EntryPointDependenciesImpl component = (EntryPointDependenciesImpl) this.target;
                    return new PreferencesRepository(component.uiScope, (Flow) component.preferenceEvents.getValue(), component.sharedSettings);
                }
            case 3:
                {
                    // Clears all stored preferences, per-site settings and cookies.
                    EntryPointDependenciesImpl component = (EntryPointDependenciesImpl) this.target;
                    Context context = component.context;
                    // Id 3 selects ConfigResetFactory's reset branch; it is handed to the
                    // countdown callback rather than run here.
                    ConfigResetFactory onCleared = new ConfigResetFactory(component, 3);
                    SharedPrefs.getGlobalPreferences().edit().clear().apply();
                    if (SharedPrefs.getCurrentSitePreferences() != null) {
                        SharedPrefs.getCurrentSitePreferences().edit().clear().apply();
                    }
                    HashSet siteIds = new HashSet<>();
                    // Fills the static cache from the SiteIdsList preference when it is empty, so
                    // later readers reuse this value.
                    if (SharedPrefs.cachedSiteIds == null) {
                        SharedPrefs.cachedSiteIds = SharedPrefs.getString("SiteIdsList", null);
                    }
                    JSONObject siteList;
                    try {
                        if (SharedPrefs.cachedSiteIds != null) {
                            // With no stored list, siteList stays null and no per-site preferences
                            // are cleared.
                            siteList = new JSONObject(SharedPrefs.cachedSiteIds);
                        } else {
                            siteList = null;
                        }
                    } catch (Exception e) {
                        // Malformed JSON is logged and treated as an empty object, so the reset
                        // goes on without per-site clearing.
                        siteList = new JSONObject();
                        String message = "getSiteListAsJSON Exception: " + e.toString();
                        Object[] args = new Object[0];
                        Timber.d(message, args);
                    }
                    if (siteList != null) {
                        // Keys of the JSON object are the site ids; for example a stored list
                        // {"a":1,"b":2} yields a and b, and each one's preferences are cleared
                        // when getSitePreferences returns non-null.
                        Iterator<String> iterator = siteList.keys();
                        while (iterator.hasNext()) {
                            siteIds.add((String) iterator.next());
                        }
                    }
                    for (String siteId : (HashSet<String>) siteIds) {
                        SharedPreferences preferences = SharedPrefs.getSitePreferences(siteId);
                        if (preferences != null) {
                            preferences.edit().clear().apply();
                        }
                    }
                    // The counter starts at 2 and is shared through the one callback passed to
                    // both cookie-clearing calls below.
                    AtomicInteger pending = new AtomicInteger(2);
                    CountdownCallback callback = new CountdownCallback(0, pending, onCleared);
                    Object[] args = new Object[0];
                    Timber.w("clearing all cookies - RESET", args);
                    // The coroutine path runs only when CookieHelper.lock is set, and the lock is
                    // held only while launching, not during the clear.
                    if (CookieHelper.lock != null) {
                        synchronized (CookieHelper.lock) {
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCookiesLambda(callback, null));
                        }
                    }
                    CookieHelper.clearCookies(context, callback);
                    ContentPresenter presenter = component.getModalPresenter();
                    // Dismisses any shown modal dialog, then drops the reference so the presenter
                    // no longer holds it.
                    DialogFragment fragment = presenter.fragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    presenter.fragment = null;
                    return Unit.INSTANCE;
                }
            default:
                ((Toolbar) this.target).setNavigationOnClickListener(null);
                return Unit.INSTANCE;
        }
    }
}
