package app.api;

import checks.Checks;

import java.util.ArrayList;

/**
 * Equality and hash depend only on the list, so element order counts. hashCode requires tabInfos
 * to be non-null.
 */
public final class Tabbed extends TabsData {
    public final ArrayList tabInfos;

    public Tabbed(ArrayList arrayList) {
        this.tabInfos = arrayList;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Tabbed) && Checks.areEqual(this.tabInfos, ((Tabbed) obj).tabInfos);
        }
        return true;
    }

    public int hashCode() {
        return this.tabInfos.hashCode();
    }

    public String toString() {
        return "Tabbed(tabInfos=" + this.tabInfos + ')';
    }
}
