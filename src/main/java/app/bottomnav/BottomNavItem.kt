package app.bottomnav

import app.content.TabEntry
import kotlinx.coroutines.flow.Flow

/** A bottom-nav item for a content tab; [badge] is what the item shows over its icon. */
class BottomNavItem(val tab: TabEntry, val badge: Flow<BottomNavBadge>) {
    var enabled: Boolean = true
}
