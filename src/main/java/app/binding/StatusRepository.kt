package app.binding

import app.bottomnav.BottomNavItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the bottom navigation items of the content tabs.
 */
class StatusRepository {
    val items = MutableStateFlow<List<BottomNavItem>>(emptyList())

    fun configureItems(items: List<BottomNavItem>) {
        this.items.value = items
    }
}
