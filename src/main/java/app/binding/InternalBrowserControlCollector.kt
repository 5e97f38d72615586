/*
 * Collects each browser control action and maps its ordinal to back, forward, reload, or reopening
 * the current page's URL through the content creator. The controller is read again for every
 * action, and NoBrowserController is used when none is set.
 */
package app.binding

import app.browser.NoBrowserController

/**
 * Dispatches internal browser control actions to the current browser controller.
 */
internal class InternalBrowserControlCollector(
    private val controls: InternalBrowserControlViewModel,
    private val viewModel: WebViewViewModel,
    private val creator: WebContentViewModelCreator,
) {
    /**
     * Starts collecting browser control actions.
     */
    suspend operator fun invoke() {
        controls.actions.collect { action ->
            val controller = viewModel
                .browserController.value
                ?: NoBrowserController

            // Dispatch depends on enum order. Reordering the action's constants changes which
            // command each one runs, and an ordinal above 3 throws.
            when (action.ordinal) {
                0 -> controller
                    .goBack()
                1 -> controller
                    .goForward()
                2 -> {
                    // A page without a URL makes this action do nothing.
                    val url = viewModel.currentPage.value?.url
                    if (url != null) {
                        creator.urlHandler(url)
                    }
                }
                3 -> controller
                    .reload()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
