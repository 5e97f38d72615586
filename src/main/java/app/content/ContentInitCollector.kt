package app.content

import kotlinx.coroutines.coroutineScope

class ContentInitCollector(private val viewModel: ContentViewModel2) : suspend (ContentLoadJob) -> Unit {
    override suspend fun invoke(value: ContentLoadJob) {
        // Coroutines started inside finish, or are cancelled, together with this call.
        coroutineScope {
            loadContentJob(viewModel, value)
        }
    }
}
