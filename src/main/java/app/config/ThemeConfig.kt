package app.config

import android.content.SharedPreferences
import app.api.PreferenceStore
import app.dialog.DialogPresenter
import app.web.WebSettings

/** The app's theme: [isDarkTheme] asks the system each time it is read. */
class ThemeConfig(
    val webSettings: WebSettings,
    val dialogPresenter: DialogPresenter,
    private val isDarkThemeOn: () -> Boolean,
) {
    val isDarkTheme: Boolean get() = isDarkThemeOn()
}

/** The cached API responses: the preferences of the one response store. */
class ResponseCache(store: PreferenceStore) {
    @JvmField
    val preferencesProvider: () -> Any? = store.preferencesProvider::invoke

    fun preferences(): SharedPreferences = preferencesProvider() as SharedPreferences
}
