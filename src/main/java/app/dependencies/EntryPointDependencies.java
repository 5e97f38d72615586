/*
 * Interface through which app entry points reach the shared dependency graph;
 * DependenciesHolder.getDependencies returns an EntryPointDependenciesImpl behind this type. It
 * exposes session and app lifecycle actions, login state as a MutableStateFlow and a
 * MutableSharedFlow, and accessors for content, presenter, preference, resource and status
 * objects.
 */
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

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface EntryPointDependencies {
    void resetSession();

    void startApp();

    TabAction getCurrentAction();

    void handleResume();

    ContentSource getContentSource();

    MutableStateFlow<Boolean> getLoggedInFlow();

    boolean isLoggedIn();

    void refresh();

    ResourceSet getResources();

    PresenterHost getPresenterHost();

    ContentCoordinator getContentCoordinator();

    ContentStateHolder getContentStateHolder();

    ContentStatusRepository getContentStatusRepository();

    PreferencesSource getPreferencesSource();

    StatusController getStatusController();

    MutableSharedFlow getLoginFlow();
}
