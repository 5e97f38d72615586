package app.dependencies;

public final class AppComponent$LauncherActivityRef extends ActivityTrackerRef {
    public AppComponent$LauncherActivityRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
