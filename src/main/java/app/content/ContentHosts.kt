package app.content

import android.app.Activity
import android.content.Context
import app.logging.EventLogger
import app.storage.CacheStorage
import app.storage.FileStorage
import kotlinx.coroutines.CoroutineScope

/** Content kept in the cache and file storage of the app. */
class ContentRepository(
    val context: Context,
    val scope: CoroutineScope,
    val cacheStorage: CacheStorage,
    val fileStorage: FileStorage,
    val eventLogger: EventLogger,
)

/** Hosts content in the activity the provider gives at the time it is asked. */
class ActivityContentHost(val scope: CoroutineScope, val activityProvider: suspend () -> Activity)

class ContentCoordinator
