package app.storage

import android.content.Context
import app.localization.ResourceProvider

/** Cached content, kept for the app's lifetime. */
class CacheStorage

/** Content files kept in the app's files directory. */
class FileStorage(val context: Context, val resourceProvider: ResourceProvider)
