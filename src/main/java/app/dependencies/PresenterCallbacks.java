package app.dependencies;

import kotlin.jvm.functions.Function0;

/** A modal may be shown only while the app is in the foreground. */
public final class PresenterCallbacks implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public PresenterCallbacks(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return this.component.getActivityTracker().isForegroundFlow().getValue();
    }
}
