package app.dependencies;

/** StackCallbacks under the name the login stack manager uses. */
public final class NavigationCallbacks extends StackCallbacks {
    public NavigationCallbacks(EntryPointDependenciesImpl component, int id) {
        super(component, id);
    }
}
