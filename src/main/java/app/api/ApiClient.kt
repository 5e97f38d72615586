package app.api

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Sends API requests over [client], by default the app's shared OkHttp client. */
class ApiClient(private val client: OkHttpClient = u4.HttpClients.getClient()) {
    /**
     * GETs the URL and returns the body text. A token goes along as a bearer Authorization
     * header. An unusable URL or a status outside 2xx throws IOException.
     */
    suspend fun get(url: String, token: String?): String = withContext(Dispatchers.IO) {
        val builder = try {
            Request.Builder().url(url)
        } catch (e: IllegalArgumentException) {
            throw IOException("Unusable URL: $url", e)
        }
        if (token != null) {
            builder.header("Authorization", "Bearer $token")
        }
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            response.body?.string() ?: ""
        }
    }
}
