package S4

import app.config.NavigationMenu
import c5.KgoLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The navigation menu: whether it is open, the menu of the current site config, its link clicks. */
class NavigationCoordinator(
    val isOpen: MutableStateFlow<Boolean>,
    val menu: Flow<NavigationMenu?>,
    private val onLink: (KgoLink) -> Unit
) {
    /** A clicked link closes the menu and goes to the app's url handling. */
    fun onLinkClicked(link: KgoLink) {
        isOpen.value = false
        onLink(link)
    }
}
