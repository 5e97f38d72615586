package app.dependencies;

public final class AppComponent$LoginActivityRef extends ActivityTrackerRef {
    public AppComponent$LoginActivityRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
