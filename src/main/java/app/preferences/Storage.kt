/*
 * Declares the source the app reads its settings from, plus a factory that builds a DataStore from
 * a context and that source.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.data.DataStore

/** Where the app reads its settings from. */
interface PreferencesSource {
    val preferences: SharedPreferences
}

class Storage {
    companion object {
        fun create(context: Context, source: PreferencesSource): DataStore = DataStore(context, source)
    }
}
