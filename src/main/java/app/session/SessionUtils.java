package app.session;

import android.content.Context;

import modolabs.kurogo.application.KurogoApplication;

/** The stored session of the signed-in user. */
public final class SessionUtils {
    private SessionUtils() {
    }

    /** Drops the stored session, so the next start signs in again. */
    public static void clear(KurogoApplication application) {
        application.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
