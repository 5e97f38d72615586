package app.binding

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dependencies.DependenciesHolder
import app.dependencies.EntryPointDependenciesImpl
import app.gateway.UrlHandlers
import kotlinx.coroutines.launch
import modolabs.kurogo.application.KurogoApplication

/**
 * The web view client of a view model's page; each finished page is posted again to the view
 * model, so its page state, browser controller and scroll position follow.
 */
class PageContent(private val viewModel: WebViewViewModel) : WebViewClient() {
    private var url: String? = null
    private var title: String? = null

    // Null until a page has finished.
    fun toPageState(): PageState? = url?.let { PageState(it, title) }

    override fun onPageFinished(view: WebView, url: String?) {
        this.url = url
        title = view.title
        viewModel.backStackHelper.webView = view
        viewModel.browserController.value = viewModel.backStackHelper
        viewModel.pageContent.value = this
    }

    // A tapped link goes to the app's URL handlers, which take every URL; the web view loads none.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val component = DependenciesHolder.INSTANCE.getDependencies(KurogoApplication.instance) as EntryPointDependenciesImpl
        viewModel.scope.launch { (component.urlHandlers.value as UrlHandlers).handle(request.url.toString()) }
        return true
    }

    // A page that fails to load is reported as an error of the view model.
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) viewModel.errorReporter?.report(ErrorState())
    }
}
