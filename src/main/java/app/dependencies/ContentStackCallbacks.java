package app.dependencies;

/** ContentCallbacks under the name the login stack manager uses. */
public final class ContentStackCallbacks extends ContentCallbacks {
    public ContentStackCallbacks(EntryPointDependenciesImpl component, int id) {
        super(component, id);
    }
}
