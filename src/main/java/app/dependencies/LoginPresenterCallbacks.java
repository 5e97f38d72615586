package app.dependencies;

/** PresenterCallbacks under the name the login presenter uses. */
public final class LoginPresenterCallbacks extends PresenterCallbacks {
    public LoginPresenterCallbacks(EntryPointDependenciesImpl component, int id) {
        super(component, id);
    }
}
