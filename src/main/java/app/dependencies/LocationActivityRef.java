package app.dependencies;

public final class LocationActivityRef extends ActivityTrackerRef {
    public LocationActivityRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
