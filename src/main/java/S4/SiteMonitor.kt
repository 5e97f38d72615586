package S4

import kotlinx.coroutines.flow.Flow

/** Watches the app's sites. */
class SiteMonitor(val sites: Flow<*>)
