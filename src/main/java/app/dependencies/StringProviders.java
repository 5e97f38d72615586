/*
 * Supplies small state objects by kind: a new G4.ModalState, the stored identifier from
 * SharedPrefs with every underscore removed, or, for other kinds, a new S4.SearchState.
 */
package app.dependencies;

import app.prefs.SharedPrefs;
import kotlin.jvm.functions.Function0;

public final class StringProviders implements Function0 {
    public final int kind;

    public StringProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new G4.ModalState();
            case 1:
                String identifier = SharedPrefs.getIdentifier();
                // For example, "ab_cd_1" becomes "abcd1", and a null identifier is returned as
                // null.
                return identifier != null ? identifier.replace("_", "") : identifier;
            default:
                return new S4.SearchState();
        }
    }
}
