package app.binding

import app.content.ContentItem
import app.content.HtmlContent
import app.data.ContentData
import app.navigation.NavigationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Creates the view models of web content and starts what keeps them in sync with [controls].
 * [urlHandler] opens a url outside the app.
 */
class WebContentViewModelCreator(
    private val scope: CoroutineScope,
    private val siteTheme: Flow<SiteTheme>,
    private val cachedPageUpdates: Flow<ContentData>,
    private val messageRequests: Flow<NavigationRequest>,
    private val resourceProvider: ResourceProvider,
    private val transientMessageHelper: TransientMessageHelper,
    private val navigator: Navigator,
    private val downloadHandler: ShowErrorHandler,
    private val sheetProvider: SheetProvider,
    val urlHandler: (String) -> Unit,
) {
    // The internal browser controls every created view model reports to.
    val controls = ScreenBinder()

    fun create(content: HtmlContent): WebViewViewModel {
        val viewModel = WebViewViewModel(
            scope, content, siteTheme, cachedPageUpdates, messageRequests, resourceProvider,
            transientMessageHelper, navigator, downloadHandler, sheetProvider, Settings(),
        )
        viewModel.pageContentLive.postValue(PageContent(viewModel))
        // Controller actions touch the web view, so they run on the main thread.
        scope.launch(Dispatchers.Main) { InternalBrowserControlCollector(controls, viewModel, this@WebContentViewModelCreator)() }
        // Nothing outside the view model follows its url, so every item passes and the url is
        // not handed on.
        scope.launch { WebViewModelInitializer(viewModel, { true }, ContentItem(), {}, controls)(this) }
        return viewModel
    }
}
