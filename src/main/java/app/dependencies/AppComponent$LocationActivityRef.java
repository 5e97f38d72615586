package app.dependencies;

public final class AppComponent$LocationActivityRef extends ActivityTrackerRef {
    public AppComponent$LocationActivityRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
