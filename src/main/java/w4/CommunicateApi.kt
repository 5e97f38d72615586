@file:JvmName("CommunicateApi")

package w4

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Sends the request as a GET; the body on success, null on a failed call or a non-2xx answer. */
suspend fun communicateGetRequest(client: OkHttpClient, request: CommunicateRequest): String? =
    withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(request.url).get().build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: IOException) {
            null
        }
    }
