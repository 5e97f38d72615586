package app.binding

import app.content.ContentItem
import app.content.HtmlContent
import app.data.ContentData
import app.localization.ResourceProvider
import app.message.TransientMessageHelper
import app.navigation.NavigationRequest
import app.theme.ThemeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Creates the view models of web content, and keeps [controls] in sync with the web content
 * [screen] shows, and shown with it. [urlHandler] opens a url outside the app.
 */
class WebContentViewModelCreator(
    private val scope: CoroutineScope,
    private val siteTheme: Flow<ThemeState>,
    private val cachedPageUpdates: Flow<ContentData>,
    private val messageRequests: Flow<NavigationRequest>,
    private val resourceProvider: ResourceProvider,
    private val transientMessageHelper: TransientMessageHelper,
    private val navigator: Navigator,
    private val downloadHandler: ShowErrorHandler,
    private val sheetProvider: SheetProvider,
    val urlHandler: (String) -> Unit,
    private val screen: ScreenViewModel,
) {
    // The internal browser controls; they act on the shown web view model alone.
    val controls = InternalBrowserControlViewModel()

    init {
        // Controller actions touch the web view, so they run on the main thread. Other content
        // cancels what ran for the one shown before, and the buttons stay disabled until the
        // shown view model's controller enables them.
        scope.launch(Dispatchers.Main) {
            screen.content.collectLatest { shown ->
                screen.controls.value = if (shown is WebViewViewModel) controls else null
                controls.run { listOf(backEnabled, forwardEnabled, reloadEnabled) }.forEach { it.value = false }
                if (shown is WebViewViewModel) coroutineScope {
                    // Nothing outside the view model follows its url, so every item passes and the
                    // url is not handed on.
                    WebViewModelInitializer(shown, { true }, ContentItem(), {}, controls)(this)
                    InternalBrowserControlCollector(controls, shown, this@WebContentViewModelCreator)()
                }
            }
        }
    }

    fun create(content: HtmlContent): WebViewViewModel {
        val viewModel = WebViewViewModel(
            scope, content, siteTheme, cachedPageUpdates, messageRequests, resourceProvider,
            transientMessageHelper, navigator, downloadHandler, sheetProvider, Settings(),
        )
        viewModel.pageContent.postValue(PageContent(viewModel))
        return viewModel
    }
}
