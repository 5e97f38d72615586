package app.dependencies;

/** The tracker's foreground-activity reference under the name its caller uses. */
public final class ContentActivityReference extends ActivityTrackerRef {
    public ContentActivityReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
