package app.binding

import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles each page change of [WebViewViewModel] on the main dispatcher.
 */
internal class WebViewViewModelInitializer(
    private val viewModel: WebViewViewModel,
) {
    suspend operator fun invoke(
    ) {
        // Each page is handled to completion on the main dispatcher before the next one is
        // collected.
        viewModel
            .currentPage
            .asFlow()
            .collect { page ->
                withContext(Dispatchers.Main, PageChangeHandler(page, viewModel, null))
            }
    }
}
