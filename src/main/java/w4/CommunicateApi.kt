@file:JvmName("CommunicateApi")

package w4

import app.api.ApiClient
import java.io.IOException
import okhttp3.OkHttpClient

/** Sends the request as a GET; the body on success, null on a failed call or a non-2xx answer. */
suspend fun communicateGetRequest(client: OkHttpClient, request: CommunicateRequest): String? =
    try {
        ApiClient(client).get(request.url, null)
    } catch (e: IOException) {
        null
    }
