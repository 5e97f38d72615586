package app.dependencies;

import kotlin.jvm.functions.Function0;

/**
 * Gives the preferences of the response store. Kind 0, the only kind built, reads the global
 * preferences on each call.
 */
public final class StoreInitializer implements Function0 {
    public final int kind;

    public StoreInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return app.prefs.SharedPrefs.getGlobalPreferences();
    }
}
