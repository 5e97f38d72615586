/*
 * Top-level accessor that returns the global shared preferences from SharedPrefs.
 */
package app.preferences

import android.content.SharedPreferences
import app.prefs.SharedPrefs

fun getGlobalPreferences(): SharedPreferences = SharedPrefs.getGlobalPreferences()
