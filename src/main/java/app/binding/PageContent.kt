package app.binding

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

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
        viewModel.pageContentLive.value = this
    }

    // A page that fails to load is reported as an error of the view model.
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) viewModel.errorReporter?.report(ErrorState())
    }
}
