/*
 * Builds the content repository, the content loader, the modal content presenter, URL preferences,
 * or a snapshot of the site config, the id given at construction choosing which. Each branch reads
 * its dependencies from the component when invoke runs. Checked exceptions, such as the one from
 * the package manager lookup, leave invoke unwrapped through rethrow.
 */
package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.binding.StatusRepository;
import app.config.SiteConfig;
import app.content.ContentErrorHandler;
import app.content.ContentLoader;
import app.content.ContentRepository;
import app.dialog.DialogPresenter;
import activity.ActivityLifecycleTracker;
import app.logging.EventLogger;
import app.presenter.ContentPresenter;
import app.presenter.PresenterHost;
import app.request.RequestState;
import app.stack.ContentStackManager;
import app.storage.CacheStorage;
import app.storage.FileStorage;
import app.web.UrlPreferences;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ManagerFactory implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public ManagerFactory(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        try {
            switch (id) {
                case 0:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        Context context = component.context;
                        CoroutineScope scope = component.uiScope;
                        // Storage and logger are fetched from the component before the repository
                        // is built.
                        CacheStorage cacheStorage = (CacheStorage) component.cacheStorage.getValue();
                        FileStorage fileStorage = (FileStorage) component.fileStorage.getValue();
                        EventLogger eventLogger = (EventLogger) component.eventLogger.getValue();
                        return new ContentRepository(context, scope, cacheStorage, fileStorage, eventLogger);
                    }
                case 1:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        CoroutineScope scope = component.uiScope;
                        // The loader is fed the navigator's navigation events and the content
                        // status repository's state flow.
                        SharedFlow navigationEvents = component.getNavigator().navigationEvents;
                        StatusRepository statusRepository = (StatusRepository) component.statusRepository.getValue();
                        // Session callbacks variant 3, bound to this component.
                        SessionCallbacks sessionCallbacks = new SessionCallbacks(component, 3);
                        MutableSharedFlow state = component.getContentStatusRepository().state;
                        ActivityLifecycleTracker tracker = component.getActivityTracker();
                        ContentErrorHandler errorHandler = (ContentErrorHandler) component.contentErrorHandler.getValue();
                        DialogPresenter dialogPresenter = component.getDialogPresenter();
                        RequestState requestState = (RequestState) component.requestState.getValue();
                        return new ContentLoader(scope, navigationEvents, statusRepository, sessionCallbacks, state, tracker, errorHandler, dialogPresenter, requestState);
                    }
                case 2:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        CoroutineScope scope = component.uiScope;
                        PresenterHost presenterHost = component.getPresenterHost();
                        StateFlow siteConfig = component.getApiSequencer().siteConfig;
                        DialogPresenter dialogPresenter = component.getDialogPresenter();
                        ActivityLifecycleTracker tracker = component.getActivityTracker();
                        // A reference bound to the tracker instance, so the presenter asks it for
                        // the current activity each time it needs one.
                        ActivityTrackerRef activityReference = new ActivityTrackerRef(1, tracker, ActivityLifecycleTracker.class, "getActivity",
                                "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        // modalStackManager is what sets this presenter apart from
                        // RepositoryFactory's, which uses loginStackManager with otherwise the
                        // same wiring.
                        ContentStackManager stackManager = (ContentStackManager) component.modalStackManager.getValue();
                        ContentErrorHandler errorHandler = (ContentErrorHandler) component.contentErrorHandler.getValue();
                        RequestState unrequestState = (RequestState) component.unrequestState.getValue();
                        PresenterCallbacks presenterCallbacks = new PresenterCallbacks(component, 3);
                        return new ContentPresenter(scope, presenterHost, siteConfig, dialogPresenter, activityReference, stackManager, errorHandler, unrequestState, presenterCallbacks);
                    }
                case 3:
                    {
                        Context context = this.component.context;
                        // Without GET_META_DATA, metaData is not filled
                        // in. A manifest without meta-data leaves it null, and the check below
                        // throws.
                        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                        Intrinsics.checkNotNullExpressionValue(metaData, "metaData");
                        // A null name is passed, with private mode so only this app can read the
                        // preferences.
                        SharedPreferences sharedPreferences = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        // UrlPreferences receives both the manifest meta-data and these
                        // preferences.
                        return new UrlPreferences(metaData, sharedPreferences);
                    }
                default:
                    // Returns the value siteConfig holds right now; later changes to the flow are
                    // not reflected in it.
                    return (SiteConfig) this.component.getApiSequencer().siteConfig.getValue();
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from any branch pass through as the same object.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable be thrown without a throws clause.
        throw (T) thrown;
    }
}
