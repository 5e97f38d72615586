package app.dependencies;

public final class LoginActivityRef extends ActivityTrackerRef {
    public LoginActivityRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
