package app.config;

/** User agent of the app's web views. */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    /** Null: web views keep their default user agent. */
    public static String get() {
        return null;
    }
}
