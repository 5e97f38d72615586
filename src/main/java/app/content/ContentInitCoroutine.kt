/*
 * Collects the store's content load jobs, skipping consecutive repeats of an id; a new id cancels
 * the previous job's loading.
 */
package app.content

import D4.ContentStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class ContentInitCoroutine(
    private val viewModel: ContentStore
) {
    suspend operator fun invoke() {
        viewModel.contentLoadJobs
            .distinctUntilChangedBy { job -> job.id }
            .collectLatest(ContentInitCollector(viewModel))
    }
}
