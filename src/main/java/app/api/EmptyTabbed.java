/*
 * Provides the shared, stateless TabsData variant that carries no tabs, alongside Tabbed, which
 * carries a list.
 */
package app.api;

public final class EmptyTabbed extends TabsData {
    public static final EmptyTabbed EMPTY = new EmptyTabbed();
}
