package app.browser

/** Stands for a missing controller: every action does nothing and none is possible. */
object NoBrowserController : BrowserController {
    override fun goBack() = Unit

    override fun goForward() = Unit

    override fun reload() = Unit

    override fun canGoBack() = false

    override fun canGoForward() = false

    override fun canReload() = false
}
