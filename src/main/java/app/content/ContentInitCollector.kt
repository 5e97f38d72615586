/*
 * Loads each ContentLoadJob inside coroutineScope, so invoke returns only once its child
 * coroutines finish.
 */
package app.content

import D4.ContentStore
import kotlinx.coroutines.coroutineScope

class ContentInitCollector(private val viewModel: ContentStore) : suspend (ContentLoadJob) -> Unit {
    override suspend fun invoke(value: ContentLoadJob) {
        coroutineScope {
            loadContentJob(viewModel, value)
        }
    }
}
