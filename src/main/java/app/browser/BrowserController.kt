package app.browser

/** Back, forward and reload of the page that shows now. */
interface BrowserController {
    fun goBack()

    fun goForward()

    fun reload()

    fun canGoBack(): Boolean

    fun canGoForward(): Boolean

    fun canReload(): Boolean
}
