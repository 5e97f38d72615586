package app.binding

import android.webkit.WebView
import app.browser.BrowserController

/**
 * Browser controller over the web view that last finished a page of the view model.
 */
class BackStackHelper(private val viewModel: WebViewViewModel) : BrowserController {
    var webView: WebView? = null

    override fun goBack() {
        webView?.goBack()
    }

    override fun goForward() {
        webView?.goForward()
    }

    // Reloading opens the content again in the shown entry's place.
    override fun reload() = viewModel.openContent(replace = true)

    override fun canGoBack() = webView?.canGoBack() == true

    override fun canGoForward() = webView?.canGoForward() == true

    override fun canReload() = true
}
