package app.dependencies;

import app.binding.StatusController;
import app.content.ContentCoordinator;
import app.content.ContentSource;
import app.content.ContentStateHolder;
import app.content.ContentStatusRepository;
import app.preferences.PreferencesSource;
import app.presenter.PresenterHost;
import app.resources.ResourceSet;
import app.tabs.TabAction;

import m4.W_2;
import m4.b0_2;

/**
 * Services that the app entry points use. DependenciesHolder returns one shared
 * EntryPointDependenciesImpl to every caller of this interface.
 */
public interface EntryPointDependencies {
    void resetSession();

    void startApp();

    TabAction getCurrentAction();

    void handleResume();

    ContentSource getContentSource();

    W_2<Boolean> getLoggedInFlow();

    boolean isLoggedIn();

    void refresh();

    ResourceSet getResources();

    PresenterHost getPresenterHost();

    ContentCoordinator getContentCoordinator();

    ContentStateHolder getContentStateHolder();

    ContentStatusRepository getContentStatusRepository();

    PreferencesSource getPreferencesSource();

    StatusController getStatusController();

    b0_2 getLoginFlow();
}
