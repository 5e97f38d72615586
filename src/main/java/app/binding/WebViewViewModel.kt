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
    @JvmField val content: HtmlContent,
    siteTheme: Flow<ThemeState>,
    cachedPageUpdates: Flow<ContentData>,
    val navigationRequests: Flow<NavigationRequest>,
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
    @JvmField
    val pageContent = MutableLiveData<PageContent>()

    // Live data holding the web chrome client.
    @JvmField
    val chromeClient = MutableLiveData<WebChromeClient>()

    // Live data containing the site-specific "theme".
    @JvmField
    val theme = siteTheme.asLiveData()

    // Live data for cached page content updates.
    val cachedPageUpdatesLive = MutableLiveData<ContentData>()

    // Live data holding the error state, if one occurs.
    val errorsLive = MutableLiveData<ErrorState?>()

    // Live data for the current page state.
    val currentPage = pageContent.map { it?.toPageState() }

    // Live data containing only the page title.
    val pageTitleLive = currentPage.switchMap { pageState -> flowOf(pageState?.readable).asLiveData() }

    /**
     * Starts as true, so progress reads as shown before anything sets it.
     */
    val showProgress = MutableLiveData(true)

    // Loading state.
    @JvmField
    val loading = MutableLiveData<Boolean?>()

    // Page updates for this content.
    @JvmField
    val htmlContent: LiveData<*>

    // Merges the page state with the urls of the updated pages.
    val mergedState = MediatorLiveData<Any?>()

    init {
        // Only cached updates whose resource url or alternate url equals the content url get
        // through.
        val pageUpdates = flow<ContentData> { cachedPageUpdates.collect(ResourceMatchFilter(this, this@WebViewViewModel)) }
        htmlContent = pageUpdates.asEventFlow().asLiveData()
        // pageUpdates is cold, so this flow and htmlContent each start their own collection
        // of cachedPageUpdates.
        val pageUrlLive = flow<String> { pageUpdates.collect(UrlMapper<ContentData>(this)) }.asEventFlow().asLiveData()

        // Both sources write the same value, so mergedState holds whichever changed last: a page
        // state or a url string.
        mergedState.addSource(currentPage) {
            mergedState.value = it
        }
        mergedState.addSource(pageUrlLive) {
            mergedState.value = it
        }
    }

    // Scroll to top events.
    val scrollToTopChannel = MutableSharedFlow<Unit>()
    @JvmField
    val scrollReset = scrollToTopChannel.asEventFlow().asLiveData()

    // Scroll listener.
    val scrollListener = ScrollListener(this)

    // A back stack helper.
    val backStackHelper = BackStackHelper(this)

    // Scripts to evaluate in the web view.
    val evaluateChannel = MutableSharedFlow<ScriptRequest>()
    val evaluateFlow = evaluateChannel.asSharedFlow()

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
        loading.value = true
        activeDialog?.dismiss()
        // Falls back from the given url to a non-blank page url, then to the content url.
        val nextRoute = url ?: currentPage.value?.url.nullIfBlank() ?: content.url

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

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int = content.hashCode()
}
