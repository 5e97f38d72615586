/*
 * Is the TabsData variant that carries a list of TabInfo. Equality, hashing and the string form
 * all come from that list.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Tabbed extends TabsData {
    public final ArrayList<TabInfo> tabInfos;

    public Tabbed(ArrayList tabInfos) {
        this.tabInfos = tabInfos;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two Tabbed instances are equal when their lists hold equal TabInfo elements in the
            // same order.
            return (obj instanceof Tabbed) && Intrinsics.areEqual(this.tabInfos, ((Tabbed) obj).tabInfos);
        }
        return true;
    }

    public int hashCode() {
        // The list is dereferenced directly, so tabInfos must be non-null for hashing.
        return this.tabInfos.hashCode();
    }

    public String toString() {
        return "Tabbed(tabInfos=" + this.tabInfos + ')';
    }
}
