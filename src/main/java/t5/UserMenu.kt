package t5

import app.api.MenuLink
import app.content.LoginRequestState
import d5.LocationManager
import kotlinx.coroutines.CoroutineScope

/**
 * The user menu: its title is the signed-in profile's name, null when nobody is signed in. While it
 * is open the app-lock splash is told so; a chosen link closes it and goes to the menu actions.
 */
class UserMenu(
    scope: CoroutineScope,
    locationManager: LocationManager,
    activityProvider: suspend () -> Any?,
    private val onLink: (MenuLink) -> Unit,
    private val profileName: () -> String?,
    showInModal: (LoginRequestState) -> Unit,
    private val appLockSplash: (Boolean) -> Unit
) {
    val title: String? get() = profileName()

    fun setOpen(open: Boolean) = appLockSplash(open)

    fun onLinkSelected(link: MenuLink) {
        setOpen(false)
        onLink(link)
    }
}
