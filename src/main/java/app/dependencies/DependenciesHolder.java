/*
 * Keeps one dependency component for the process, created by the first getDependencies call and
 * returned by every later one.
 */
package app.dependencies;

import kotlin.jvm.internal.Intrinsics;

import modolabs.kurogo.application.KurogoApplication;

public final class DependenciesHolder {
    public static EntryPointDependenciesImpl component;
    public static final DependenciesHolder INSTANCE = new DependenciesHolder();

    /**
     * synchronized, so two first callers cannot create two components; once one exists, the
     * application argument is ignored.
     */
    public final synchronized EntryPointDependencies getDependencies(KurogoApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        EntryPointDependenciesImpl instance = DependenciesHolder.component;
        if (instance == null) {
            instance = new EntryPointDependenciesImpl(application);
            DependenciesHolder.component = instance;
        }
        return instance;
    }
}
