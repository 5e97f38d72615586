package u4;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the app shares, so every caller reuses its connection pool.
 */
public final class HttpClients {
    private static OkHttpClient client;

    private HttpClients() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
