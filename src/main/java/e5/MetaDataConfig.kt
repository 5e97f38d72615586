package e5

import android.content.SharedPreferences
import android.os.Bundle

/** App settings from the manifest meta-data; a value in the default preferences overrides it. */
class MetaDataConfig(
    private val defaultPrefs: () -> SharedPreferences,
    private val metaData: Bundle
) {
    fun getString(key: String): String? =
        defaultPrefs().getString(key, null) ?: metaData.getString(key)
}
