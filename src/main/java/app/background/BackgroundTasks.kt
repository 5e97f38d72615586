package app.background

import kotlinx.coroutines.CoroutineScope

/** Work that outlives a screen runs on this app-wide scope. */
class BackgroundTasks(val scope: CoroutineScope)
