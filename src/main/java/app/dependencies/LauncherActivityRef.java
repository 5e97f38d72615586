package app.dependencies;

public final class LauncherActivityRef extends ActivityTrackerRef {
    public LauncherActivityRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
