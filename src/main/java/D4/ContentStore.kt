package D4

import app.content.ContentLoadJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Content load jobs waiting to run; [running] is the id of the one running now. */
class ContentStore {
    private val jobs = MutableSharedFlow<ContentLoadJob>(replay = 1)
    val contentLoadJobs: Flow<ContentLoadJob> = jobs

    val running = MutableStateFlow<Any?>(null)

    fun load(job: ContentLoadJob) {
        jobs.tryEmit(job)
    }
}
