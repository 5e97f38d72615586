package app.binding;

import app.dependencies.EntryPointDependenciesImpl;
import app.dependencies.TabCallbacks;

/** TabCallbacks under the name the login stack manager uses. */
public final class StatusCallbacks extends TabCallbacks {
    public StatusCallbacks(EntryPointDependenciesImpl dependencies, int id) {
        super(dependencies, id);
    }
}
