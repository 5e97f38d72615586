package app.token

import android.content.SharedPreferences

/** The token sent with API requests: the one stored under "token", if any. */
class TokenProvider(private val preferences: () -> SharedPreferences) {
    suspend fun getToken(): String? = preferences().getString("token", null)
}
