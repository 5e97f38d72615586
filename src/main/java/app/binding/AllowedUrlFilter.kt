package app.binding

import app.navigation.NavigationRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only requests whose url equals the content url or the current page url; all others are
 * dropped.
 */
internal class AllowedUrlFilter<T : NavigationRequest>(
    private val collector: FlowCollector<T>,
    private val viewModel: WebViewViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only requests for the content's url or the current page's url are passed on.
        val allowedUrls =
            listOfNotNull(
                viewModel.content.url,
                viewModel.currentPage.value?.url,
            )
        // Null urls are left out of the list, so they can never match a request.
        if (value.url in allowedUrls) collector.emit(value)
    }
}
