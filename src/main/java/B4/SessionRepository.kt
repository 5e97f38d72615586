package B4

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.bottomnav.BottomNavItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SessionRepository(sites: Flow<List<BottomNavItem>>, user: Flow<*>) {
    /** The bottom-nav menu items of the current sites, emitted again when the user changes. */
    val menuItems: LiveData<List<BottomNavItem>> = combine(sites, user) { items, _ -> items }.asLiveData()
}
