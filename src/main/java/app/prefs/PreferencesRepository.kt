package app.prefs

import android.content.SharedPreferences
import app.preferences.PreferencesSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * The app's settings, with the keys changed in them as they change. Changes are shared on [scope]
 * from the time anyone collects them.
 */
class PreferencesRepository(
    scope: CoroutineScope,
    events: Flow<String?>,
    override val preferences: SharedPreferences,
) : PreferencesSource {
    val changes: Flow<String?> = events.shareIn(scope, SharingStarted.WhileSubscribed())
}

/** The key of each change made to these preferences, for as long as it is collected. */
fun SharedPreferences.changedKeys(): Flow<String?> = kotlinx.coroutines.flow.callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}
