/*
 * Returns a new object on every call according to kind: a PreferenceStore seeded by
 * StoreInitializer 0, a u4.RequestRegistry, an insertion-ordered LinkedHashSet, or, for every
 * other kind including negatives, an ItemCache.
 */
package app.dependencies;

import S4.ItemCache;

import java.util.LinkedHashSet;

import app.api.PreferenceStore;
import kotlin.jvm.functions.Function0;

public final class CollectionProviders implements Function0 {
    public final int kind;

    public CollectionProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new PreferenceStore(new StoreInitializer(0));
            case 1:
                return new u4.RequestRegistry();
            case 2:
                return new LinkedHashSet();
            default:
                return new ItemCache();
        }
    }
}
