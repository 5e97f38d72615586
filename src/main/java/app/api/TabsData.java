package app.api;

/** Tab layout of a hello response: Tabbed or EmptyTabbed. */
public abstract class TabsData {
}
