package app.binding

import androidx.lifecycle.asFlow
import app.content.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the internal browser control state and the loaded URL in sync with
 * [WebViewViewModel].
 */
internal class WebViewModelInitializer(
    private val viewModel: WebViewViewModel,
    private val predicate: (ContentItem) -> Boolean,
    private val item: ContentItem,
    private val block: suspend (String) -> Unit,
    private val controls: InternalBrowserControlViewModel,
) {
    /**
     * Starts observing the view model's URL and browser controller.
     *
     * @param scope Coroutine scope the observers are launched in.
     */
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        // The two observers run concurrently in scope. invoke returns once both are launched,
        // without waiting for them.
        scope.launch {
            // Observe URL loading
            viewModel.url
                .asFlow()
                .collect { pageUrl ->
                    if (
                        predicate(item)
                    ) {
                        block(pageUrl)
                    }
                }
        }

        scope.launch {
            viewModel.browserController
                .asFlow()
                .collect { controller ->
                    controls.run {
                        // These three flags are taken from each new controller, so they follow its
                        // state.
                        backEnabled.postValue(controller.canGoBack())
                        forwardEnabled.postValue(controller.canGoForward())
                        reloadEnabled.postValue(controller.canReload())
                    }

                    // Passes the current URL again after every controller change, with an empty
                    // string when none is loaded, and without checking predicate.
                    block(viewModel.url.value ?: "")
                }
        }
    }
}
