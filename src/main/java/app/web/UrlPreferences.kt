package app.web

import android.content.SharedPreferences
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import repository.SiteRequestRepository

/**
 * The server URL setting: the stored "KurogoURL" value, else the manifest meta-data "server_url".
 */
class UrlPreferences(
    private val metaData: Bundle,
    preferences: SharedPreferences
) : SiteRequestRepository(preferences) {
    val url: String?
        get() = preferences.getString("KurogoURL", null) ?: metaData.getString("server_url")

    @JvmField
    val urlFlow = MutableStateFlow(UrlConfig(url, url))
}
