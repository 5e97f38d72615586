package app.binding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main dispatcher for each page change: a page that has arrived ends the loading.
 */
class PageChangeHandler(
    private val page: PageState?,
    private val viewModel: WebViewViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (page != null) viewModel.loading.value = false
    }
}
