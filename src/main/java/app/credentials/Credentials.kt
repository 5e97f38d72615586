package app.credentials

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.api.LoginRequest
import app.util.credentialKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Saves login credentials under their [credentialKey], in the app's "credentials" preferences, or
 * asks the user first.
 */
class CredentialManager(
    val context: Context,
    val scope: CoroutineScope,
    private val activityProvider: suspend () -> Activity,
) {
    private val store = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)

    val savedKeys: Set<String> get() = store.all.keys

    fun saveCredentials(request: LoginRequest) {
        store.edit().putString(credentialKey(request.url), request.username).apply()
    }

    /** Must run on the main thread; saves only if the user agrees. */
    suspend fun promptToSaveCredentials(request: LoginRequest) {
        AlertDialog.Builder(activityProvider())
            .setMessage(request.username)
            .setPositiveButton(android.R.string.ok) { _, _ -> saveCredentials(request) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/** Keeps concurrent writers of one prefetch's results apart. */
class PrefetchLock {
    val mutex = Mutex()
}

/**
 * Fetches every loader of [items] in its own child coroutine and puts each result in [results]
 * under its loader.
 */
class PrefetchBlock(
    private val items: List<*>,
    private val lock: PrefetchLock,
    private val results: MutableMap<Any?, Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in items) {
            @Suppress("UNCHECKED_CAST")
            val load = item as? suspend () -> Any? ?: continue
            scope.launch {
                val value = load()
                lock.mutex.withLock { results[item] = value }
            }
        }
    }
}
