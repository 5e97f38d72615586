package app.content

import D4.ContentStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A piece of content loading; jobs with the same [id] are the same load. */
class ContentLoadJob(val id: Any, val load: suspend CoroutineScope.() -> Unit)

/**
 * Starts the job's loading in this scope and marks it on the store while it runs.
 */
suspend fun CoroutineScope.loadContentJob(store: ContentStore, job: ContentLoadJob) {
    launch {
        store.running.value = job.id
        try {
            job.load(this)
        } finally {
            store.running.compareAndSet(job.id, null)
        }
    }
}
