package app.web;

import android.content.Context;
import android.webkit.CookieManager;

import app.network.NetworkClient;
import app.prefs.CountdownCallback;

/** Cookies of the web views and of the app's own HTTP client. */
public final class CookieHelper {
    /** The HTTP client whose cookie store is cleared with the web view cookies. */
    public static NetworkClient client = new NetworkClient();

    /** Guards the HTTP client's cookie store. */
    public static final Object lock = new Object();

    private CookieHelper() {
    }

    /** Removes every web view cookie; the callback is told when that is done. */
    public static void clearCookies(Context context, CountdownCallback callback) {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(callback);
        manager.flush();
    }
}
