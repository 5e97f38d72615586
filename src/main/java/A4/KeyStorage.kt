package A4

import android.content.Context

/** Keeps the app's key in private preferences. */
class KeyStorage(context: Context) {
    private val prefs = context.getSharedPreferences("keys", Context.MODE_PRIVATE)

    val key: String? get() = prefs.getString("key", null)

    /** True when the key was written. */
    fun save(key: String): Boolean = prefs.edit().putString("key", key).commit()
}
