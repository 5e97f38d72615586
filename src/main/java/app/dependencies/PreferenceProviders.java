/*
 * Returns simple defaults by kind: a new z4.DefaultRepository, the global SharedPreferences, the
 * theme constant o5.AppTheme.DEFAULT, or, for any other kind, a new S4.FilterState. Kinds 0 and 3
 * create a new object on each call, and kind 2 returns the same constant every time.
 */
package app.dependencies;

import android.content.SharedPreferences;
import app.prefs.SharedPrefs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceProviders implements Function0 {
    public final int kind;

    public PreferenceProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Touches ComponentRegistry before the repository is created.
                int registryCount = ComponentRegistry.count;
                return new z4.DefaultRepository();
            case 1:
                SharedPreferences globalPreferences = SharedPrefs.getGlobalPreferences();
                Intrinsics.checkNotNullExpressionValue(globalPreferences, "getGlobalPreferences(...)");
                return globalPreferences;
            case 2:
                return o5.AppTheme.DEFAULT;
            default:
                return new S4.FilterState();
        }
    }
}
