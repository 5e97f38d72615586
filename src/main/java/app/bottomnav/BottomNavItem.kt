package app.bottomnav

import app.content.TabEntry
import app.login.LoginState
import kotlinx.coroutines.flow.Flow

/** A bottom-nav item for a content tab; [badge] is what the item shows over its icon. */
class BottomNavItem(val tab: TabEntry, val badge: Flow<LoginState>) {
    var enabled: Boolean = true
}
