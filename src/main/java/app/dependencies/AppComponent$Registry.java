package app.dependencies;

public final class AppComponent$Registry {
    public static int count;
}
