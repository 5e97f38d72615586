package app.data

import android.content.Context
import app.preferences.PreferencesSource

/**
 * The app's stored data: the application context and the preferences it reads.
 */
class DataStore(val context: Context, val preferences: PreferencesSource)
