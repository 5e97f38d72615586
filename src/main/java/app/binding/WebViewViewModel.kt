package app.binding

import android.webkit.WebChromeClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.api.ApiResult
import app.browser.BrowserController
import app.content.HtmlContent
import app.content.LoginRequestState
import app.content.TabPresentation
import app.content.asEventFlow
import app.data.ContentData
import app.localization.ResourceProvider
import app.message.TransientMessageHelper
import app.navigation.NavigationRequest
import app.report.ErrorReporter
import app.state.ContentState
import app.theme.ThemeState
import app.web.InterceptionHandler
import app.web.LoginRequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class WebViewViewModel(
    val scope: CoroutineScope,
    val webContentData: HtmlContent,
    siteTheme: Flow<ThemeState>,
    cachedPageUpdates: Flow<ContentData>,
    val updatedContentMessageRequests: Flow<NavigationRequest>,
    val resourceProvider: ResourceProvider,
    val transientMessageHelper: TransientMessageHelper,
    val navigator: Navigator,
    val downloadHandler: ShowErrorHandler,
    val sheetProvider: SheetProvider,
    val settings: Settings,
) : ViewModel() {
    // Active dialog handling.
    var activeDialog: DialogHandle? = null

    var pendingRequestCount = 0

    // Live data for the page content
    val pageContentLive = MutableLiveData<PageContent>()

    // Live data holding the web chrome client.
    val webChromeClientLive = MutableLiveData<WebChromeClient>()

    // Live data containing the site-specific "theme".
    val siteThemeLive = siteTheme.asLiveData()

    // Live data for cached page content updates.
    val cachedPageUpdatesLive = MutableLiveData<ContentData>()

    // Live data holding the error state, if one occurs.
    val errorsLive = MutableLiveData<ErrorState?>()

    // Live data for the current page state.
    val pageStateLive = pageContentLive.map { it?.toPageState() }

    // Live data containing only the page title.
    val pageTitleLive = pageStateLive.switchMap { pageState -> flowOf(pageState?.readable).asLiveData() }

    /**
     * Starts as true, so progress reads as shown before anything sets it.
     */
    val showProgress = MutableLiveData(true)

    // Loading state.
    val loadingLive = MutableLiveData<Boolean?>()
    /**
     * This is the same object as loadingLive, so a write through either name is seen through both.
     */
    val loadingView = loadingLive

    // Page updates for this content.
    val pageContentHolder: LiveData<*>

    // Merges the page state with the urls of the updated pages.
    val mergedState = MediatorLiveData<Any?>()

    init {
        // Only cached updates whose resource url or alternate url equals the content url get
        // through.
        val pageUpdates = flow<ContentData> { cachedPageUpdates.collect(ResourceMatchFilter(this, this@WebViewViewModel)) }
        pageContentHolder = pageUpdates.asEventFlow().asLiveData()
        // pageUpdates is cold, so this flow and pageContentHolder each start their own collection
        // of cachedPageUpdates.
        val pageUrlLive = flow<String> { pageUpdates.collect(UrlMapper<ContentData>(this)) }.asEventFlow().asLiveData()

        // Both sources write the same value, so mergedState holds whichever changed last: a page
        // state or a url string.
        mergedState.addSource(pageStateLive) {
            mergedState.value = it
        }
        mergedState.addSource(pageUrlLive) {
            mergedState.value = it
        }
    }

    // Scroll to top events.
    val scrollToTopChannel = MutableSharedFlow<Unit>()
    val scrollToTop = scrollToTopChannel.asEventFlow().asLiveData()

    // Scroll listener.
    val scrollListener = ScrollListener(this)

    // A back stack helper.
    val backStackHelper = BackStackHelper(this)

    // Scripts to evaluate in the web view.
    val evaluateChannel = MutableSharedFlow<ScriptRequest>()
    val evaluateFlow = evaluateChannel.asSharedFlow()

    // The names the binders and collectors read the state above by.
    @JvmField val content: HtmlContent = webContentData
    @JvmField val loading: LiveData<Boolean?> = loadingLive
    @JvmField val pageContent: LiveData<PageContent> = pageContentLive
    @JvmField val chromeClient: LiveData<WebChromeClient> = webChromeClientLive
    @JvmField val htmlContent: LiveData<*> = pageContentHolder
    @JvmField val theme: LiveData<ThemeState> = siteThemeLive
    @JvmField val scrollReset: LiveData<*> = scrollToTop
    val currentPage: LiveData<PageState?> get() = pageStateLive
    val navigationRequests: Flow<NavigationRequest> get() = updatedContentMessageRequests

    // The url of whichever source of mergedState changed last.
    val url: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(mergedState) {
            val next = if (it is PageState) it.url else (it as? ContentState<*>)?.getContent() as String?
            if (next != null) value = next
        }
    }

    // Each download the web view requests is handed to the download handler.
    @JvmField val requestDownload = DownloadRequestHandler { url ->
        scope.launch { DownloadRequester(this@WebViewViewModel, url).request() }
    }

    @JvmField val apiResults = MutableLiveData<ApiResult?>()
    @JvmField val interceptionHandler = MutableLiveData(InterceptionHandler())
    @JvmField var scrollY = 0
    @JvmField val errorReporter: ErrorReporter? = ErrorReporter()
    val browserController = MutableLiveData<BrowserController>()

    /**
     * Initializers run in source order, so this block must stay below the properties the launched
     * coroutines use, or they could see them unset.
     */
    init {
        // Coroutines of the view model.
        scope.launch { WebViewViewModelInitializer(this@WebViewViewModel)() }

        scope.launch { WebViewEventCoroutine(this@WebViewViewModel)() }
    }

    fun openContent(
        url: String? = null,
        stackManipulation: TabPresentation = TabPresentation.Default,
        replace: Boolean = false,
        keepSheet: Boolean = true,
    ) {
        loadingLive.value = true
        activeDialog?.dismiss()
        // Falls back from the given url to a non-blank page url, then to the content url.
        val nextRoute = url ?: pageStateLive.value?.url.nullIfBlank() ?: webContentData.url

        // Find the route that corresponds to the URL if we have one.
        Routes.findRoute(nextRoute)?.let { route ->
            navigator(
                LoginRequestState(
                    route,
                    LoginRequestConfig(nextRoute, replace = replace),
                    stackManipulation,
                    sheetProvider(this),
                    keepSheet = keepSheet,
                ),
            )
        }
    }

    /**
     * Two view models are equal when their content data is equal, whatever their other state;
     * hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebViewViewModel

        if (webContentData != other.webContentData) return false

        return true
    }

    override fun hashCode(): Int = webContentData.hashCode()
}
