package app.dependencies;

/** PresenterCallbacks under the name the login presenter uses. */
public final class LoginPresenterCallbacks extends PresenterCallbacks {
    public LoginPresenterCallbacks(EntryPointDependenciesImpl $receiver, int id) {
        super($receiver, id);
    }
}
