package D4

import app.content.ContentLoadJob
import app.data.ContentData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Content load jobs waiting to run; [running] is the id of the one running now. A newer job takes
 * the place of one not yet taken. [pages] holds the newest page a job fetched.
 */
class ContentStore {
    private val jobs = MutableSharedFlow<ContentLoadJob>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val pages = MutableSharedFlow<ContentData>(replay = 1)
    val contentLoadJobs: Flow<ContentLoadJob> = jobs

    val running = MutableStateFlow<Any?>(null)

    fun load(job: ContentLoadJob) {
        jobs.tryEmit(job)
    }
}
