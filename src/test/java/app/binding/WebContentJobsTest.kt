/*
 * Robolectric tests that launch HostActivity before each test with the component the application
 * builds. They drive the screen view model's content, status, toolbar, title and error values, the
 * web view view models and the content router. They then read back the views in the activity's
 * containers, started intents, toasts, dialogs and navigator requests. Waiting combines idling the
 * main looper with real-time polling, and every navigator collector is cancelled after the test.
 */
package app.binding

import S4.ContentRouter
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import app.activity.HostActivity
import app.api.ApiResult
import app.content.HtmlContent
import app.content.LoginRequestState
import app.dependencies.DependenciesHolder
import app.dependencies.DownloadProviders
import app.dependencies.EntryPointDependenciesImpl
import app.error.ApiError
import app.message.TransientMessageHelper
import app.navigation.NavigationRequest
import app.theme.ThemeState
import app.toolbar.ToolbarState
import app.web.InterceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import modolabs.kurogo.R
import modolabs.kurogo.application.KurogoApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Opening urls outside, routing, the content screen, the status overlay, the web view,
 * page changes and "content updated" messages, the browser controls and the JS bridge, each from
 * the app component the application builds and the screen its launcher activity binds.
 */
@RunWith(RobolectricTestRunner::class)
class WebContentJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as KurogoApplication
    /**
     * Gets the component from the holder, building one for this application if none is held.
     */
    private val component get() = DependenciesHolder.INSTANCE.getDependencies(app) as EntryPointDependenciesImpl
    /**
     * The component's status controller is the screen view model the host binds.
     */
    private val screen get() = component.getStatusController() as ScreenViewModel
    private val creator get() = component.webContentCreator.value as WebContentViewModelCreator
    private lateinit var activity: HostActivity

    @Before
    fun launch() {
        // Drops a component built for an earlier test's application, so this test gets one tied to
        // its own.
        if (DependenciesHolder.component?.context !== app) DependenciesHolder.component = null
        // Setup brings the host to resumed, and the idle after it lets the screen bindings run.
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        idle()
    }

    // The component outlives the application Robolectric makes for each test, so each test's
    // application must build its own.
    @After
    fun forgetComponent() {
        DependenciesHolder.component = null
    }

    @Test
    fun webUrlRoutedOutsideOpensViewIntent() {
        (component.contentRouter.value as ContentRouter).route("https://example.org/a")
        // A web URL routed outside becomes an ACTION_VIEW intent with the same data.
        assertEquals("https://example.org/a", awaitViewIntent())
    }

    @Test
    fun unhandledSchemeShowsErrorAndDownloadsGoToTheSystem() {
        // Makes Robolectric throw ActivityNotFoundException for intents that no activity handles,
        // so the unknown scheme fails and the error toast appears.
        shadowOf(app).checkActivities(true)
        (component.contentRouter.value as ContentRouter).route("nohandler:x")
        await("error toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.status_error) }

        val handler = DownloadProviders(component, 0).invoke() as D4.WebContentHandler
        handler.download(D4.WebContentRequest("https://example.org/f.pdf"))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // A download is handed to the system DownloadManager as exactly one request.
        assertEquals(1, downloads.requestCount)
    }

    @Test
    fun linksTappedInAPageGoToTheUrlHandlers() {
        val web = bindWebView(creator.create(HtmlContent(url = "http://localhost:8787/a")))
        // Each tap must return true, so the web view never loads the link itself.
        val tap = { url: String -> assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(true, url))) }
        val routed = navigatorRequests()
        tap("mailto:a@example.org")
        assertEquals("mailto:a@example.org", awaitViewIntent())
        // A fragment-only link is consumed but not routed, which is why exactly two requests reach
        // the navigator.
        listOf("#section", "https://example.org/b", "http://localhost:8787/c").forEach(tap)
        await("links routed") { routed.size == 2 }
        assertEquals(setOf("https://example.org/b", "http://localhost:8787/c"), routed.map { it.kgoUrl.url }.toSet())
        // The web links went to the navigator, so no further activity was started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun contentScreenFillsItsContainers() {
        val toolbar = ToolbarState()
        screen.toolbar.value = toolbar
        screen.status.value = null
        // A toolbar with no state leaves the content container hidden; setting state shows it.
        await("body empty") { container(R.id.contentContainer).visibility == View.GONE }
        toolbar.state.value = "body"
        await("body shown") { container(R.id.contentContainer).visibility == View.VISIBLE }

        bindWebView(creator.create(HtmlContent(url = "https://example.org/")))
        // A title binder holding an error status shows its message in the title container.
        screen.title.value = ScreenViewModelBinder().apply { screen.value = StatusViewModel(StatusType.Error) }
        await("title bound") {
            statusMessage(R.id.titleContainer) != null && container(R.id.titleContainer).visibility == View.VISIBLE
        }
        screen.errors.value = StatusViewModel(StatusType.Error)
        await("error bound") { statusMessage(R.id.errorContainer) == app.getString(R.string.status_error) }
    }

    @Test
    fun errorStatusShowsMessageWithoutProgress() {
        screen.status.value = StatusViewModel(StatusType.Error)
        await("status bound") { statusMessage(R.id.statusContainer) == app.getString(R.string.status_error) }
        // An error status shows its message with the progress indicator hidden.
        assertEquals(View.GONE, container(R.id.statusContainer).requireViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun webViewIsSetUpAndLoadsTheContent() {
        val content = HtmlContent("https://example.org/p", "https://example.org/", "<p>hi</p>", "text/html", "utf-8")
        val web = bindWebView(creator.create(content))
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.domStorageEnabled)
        // The content's HTML is loaded through loadDataWithBaseURL with its own base URL.
        assertEquals("<p>hi</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        assertEquals("https://example.org/", shadowOf(web).lastLoadDataWithBaseURL.baseUrl)
        // The page can reach the app through a JavaScript interface named interception.
        assertTrue(shadowOf(web).getJavascriptInterface("interception") is InterceptionHandler)
    }

    @Test
    fun siteThemeColorsTheWebViewBackground() {
        // Built by hand so that its theme flow emits red, which must become the web view's
        // background colour.
        screen.content.value = WebViewViewModel(
            component.uiScope, HtmlContent(url = "https://example.org/t"), flowOf(ThemeState(Color.RED)), emptyFlow(), emptyFlow(),
            component.getResourceProvider(), TransientMessageHelper { activity }, component.getNavigator(),
            object : ShowErrorHandler { override suspend fun handle(url: String) = Unit }, SheetProvider { null }, Settings(),
        )
        await("themed background") {
            container(R.id.contentContainer).findViewById<WebView>(R.id.webView)?.let { shadowOf(it).backgroundColor } == Color.RED
        }
    }

    @Test
    fun scrollPositionSurvivesRebinding() {
        val vm = creator.create(HtmlContent(url = "https://example.org/long"))
        // Scrolling the web view is copied into the view model.
        bindWebView(vm).scrollY = 120
        await("scroll kept") { vm.scrollY == 120 }
        screen.content.value = null
        await("unbound") { container(R.id.contentContainer).childCount == 0 }
        // After unbinding and rebinding, the new web view is restored to the saved offset of 120.
        assertEquals(120, bindWebView(vm).scrollY)
    }

    @Test
    fun mainFrameErrorEndsRefreshing() {
        val vm = creator.create(HtmlContent(url = "https://example.org/"))
        val web = bindWebView(vm)
        vm.loading.value = true
        await("refreshing") { refreshing(web) }
        val failed = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "no host"
        }
        // An error on a sub-resource leaves the refresh spinner running; only a main-frame error
        // stops it.
        shadowOf(web).webViewClient.onReceivedError(web, request(false), failed)
        idle()
        assertTrue(refreshing(web))
        shadowOf(web).webViewClient.onReceivedError(web, request(true), failed)
        await("refresh ended") { !refreshing(web) }
    }

    @Test
    fun pageEndsLoadingAndUpdateMessageReopensContent() {
        val vm = creator.create(HtmlContent(url = "https://example.org/p"))
        val web = bindWebView(vm)
        vm.loading.value = true
        idle()
        assertTrue(refreshing(web))
        finishPage(web, "https://example.org/p")
        // Finishing the page ends loading in both the view model and the spinner.
        await("loading ended") { vm.loading.value == false && !refreshing(web) }

        // Two buffer slots let both emits below succeed without suspending.
        val updates = MutableSharedFlow<NavigationRequest>(extraBufferCapacity = 2)
        val updated = WebViewViewModel(
            component.uiScope, HtmlContent(url = "https://example.org/u"), emptyFlow(), emptyFlow(), updates,
            component.getResourceProvider(), TransientMessageHelper { activity }, component.getNavigator(),
            object : ShowErrorHandler { override suspend fun handle(url: String) = Unit }, SheetProvider { null }, Settings(),
        )
        val opened = navigatorRequests()
        // A shared flow with no subscriber drops emissions, so this waits for the view model to
        // subscribe.
        await("update collector") { updates.subscriptionCount.value > 0 }
        // Only the request for this view model's own URL shows the update message and is opened;
        // the other URL is ignored.
        updates.tryEmit(NavigationRequest("https://elsewhere.example/"))
        updates.tryEmit(NavigationRequest("https://example.org/u"))
        await("message") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.content_updated), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("content reopened") { opened.isNotEmpty() }
        assertEquals(listOf("https://example.org/u"), opened.map { it.kgoUrl.url })
        // Opened on top of the current entry, not in its place.
        assertFalse(opened.single().config.replace)
        // Reopening also sets the view model's loading flag.
        assertEquals(true, updated.loading.value)
    }

    @Test
    fun browserControlsDriveTheWebView() {
        // A hidden tab's page, loaded while it was shown, is left alone by the shown page's controls.
        val hiddenWeb = bindWebView(creator.create(HtmlContent(url = "https://example.org/h")))
        finishPage(hiddenWeb, "https://example.org/h", "https://example.org/i")
        val vm = creator.create(HtmlContent(url = "https://example.org/a"))
        val web = bindWebView(vm)
        val button = { id: Int -> container(R.id.controlsContainer).requireViewById<View>(id) }
        await("controls shown") { container(R.id.controlsContainer).findViewById<View>(R.id.backButton) != null }
        val buttons = listOf(R.id.backButton, R.id.forwardButton, R.id.refreshButton)
        // Back, forward and refresh all start disabled before any page has finished.
        assertEquals(listOf(false, false, false), buttons.map { button(it).isEnabled })
        finishPage(web, "https://example.org/a", "https://example.org/b")
        await("back enabled") { button(R.id.backButton).isEnabled }
        // After two pages, back and refresh are on and forward is off.
        assertEquals(listOf(true, false, true), buttons.map { button(it).isEnabled })
        button(R.id.backButton).performClick()
        await("went back") { shadowOf(web).goBackInvocations == 1 }
        // The hidden tab's web view got no back call.
        assertEquals(0, shadowOf(hiddenWeb).goBackInvocations)

        button(R.id.shareButton).performClick()
        // Share opens the current page, b, in a view intent.
        assertEquals("https://example.org/b", awaitViewIntent())
        idle()
        // Share started only that one activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        val opened = navigatorRequests()
        button(R.id.refreshButton).performClick()
        await("reloaded") { opened.isNotEmpty() }
        assertEquals("https://example.org/b", opened.single().kgoUrl.url)
        // Refresh reopens the current URL in place of the entry, unlike the update message, which
        // opens on top.
        assertTrue(opened.single().config.replace)
    }

    @Test
    fun apiResultCallsPageBackAndDownloadsOpenOutside() {
        val vm = creator.create(HtmlContent(url = "https://example.org/"))
        val web = bindWebView(vm)
        vm.apiResults.value = ApiResult(7, JSONObject().put("a", 1), null)
        // The callback passes the request id, a null error and the JSON data.
        await("callback") { shadowOf(web).lastEvaluatedJavascript == "kurogo.nativeAPICallback(7, null, {\"a\":1})" }

        shadowOf(web).downloadListener.onDownloadStart("https://example.org/f.zip", null, null, "application/zip", 9)
        // Downloads the page starts are opened outside as view intents.
        assertEquals("https://example.org/f.zip", awaitViewIntent())
    }

    // Rules the tests above rest on.

    @Test
    fun statusOverlayHiddenOrLoadingShowsNoMessage() {
        // Each case gives the expected message text, message visibility and progress visibility.
        val cases = mapOf(
            StatusType.Hidden to Triple(null, View.GONE, View.GONE),
            StatusType.Loading to Triple(null, View.GONE, View.VISIBLE),
        )
        for ((type, expected) in cases) {
            screen.status.value = StatusViewModel(type)
            await("$type bound") { container(R.id.statusContainer).findViewById<View>(R.id.message) != null }
            val shown = container(R.id.statusContainer)
            val message = shown.requireViewById<TextView>(R.id.message)
            assertEquals("$type", expected, Triple(message.text.toString().ifEmpty { null }, message.visibility,
                shown.requireViewById<View>(R.id.progress).visibility))
            screen.status.value = null
            // Clearing the status removes its view, so the next case binds from scratch.
            await("$type cleared") { container(R.id.statusContainer).childCount == 0 }
        }
    }

    @Test
    fun toolbarHiddenWhileAStatusShows() {
        screen.status.value = null
        screen.toolbar.value = ToolbarState()
        await("toolbar shown") { toolbarVisible() }
        screen.status.value = StatusViewModel(StatusType.Loading)
        // A showing status hides the toolbar, and clearing it brings the toolbar back.
        await("toolbar hidden by status") { !toolbarVisible() }
        screen.status.value = null
        await("toolbar back") { toolbarVisible() }
        screen.toolbar.value = null
        await("no toolbar") { !toolbarVisible() }
    }

    @Test
    fun apiCallbackCarriesTheErrorAsJson() {
        val vm = creator.create(HtmlContent(url = "https://example.org/"))
        val web = bindWebView(vm)
        vm.apiResults.value = ApiResult(3, null, ApiError(404, "Missing", "No such page"))
        await("full error") {
            // The error becomes a JSON object with code, title and message, and the data argument
            // is null.
            shadowOf(web).lastEvaluatedJavascript ==
                "kurogo.nativeAPICallback(3, {\"code\":404,\"title\":\"Missing\",\"message\":\"No such page\"}, null)"
        }
        vm.apiResults.value = ApiResult(4, null, ApiError(500, null, null))
        await("bare error") {
            // A null title is left out and a null message becomes an empty string.
            shadowOf(web).lastEvaluatedJavascript == "kurogo.nativeAPICallback(4, {\"code\":500,\"message\":\"\"}, null)"
        }
    }

    @Test
    fun browserControlFlagsFollowTheWebViewHistory() {
        val controls = creator.controls
        val vm = creator.create(HtmlContent(url = "https://example.org/a"))
        val web = bindWebView(vm)
        // Every flag is off until a page finishes; after one page only reload turns on.
        assertEquals(listOf(false, false, false), flags(controls))
        finishPage(web, "https://example.org/a")
        await("single page") { flags(controls) == listOf(false, false, true) }
        finishPage(web, "https://example.org/b")
        await("one back") { flags(controls) == listOf(true, false, true) }
        // Going back moves the shadow's history index; onPageFinished then updates the flags.
        web.goBack()
        shadowOf(web).webViewClient.onPageFinished(web, "https://example.org/a")
        await("one forward") { flags(controls) == listOf(false, true, true) }
    }

    /**
     * Flags in the order back, forward, reload.
     */
    private fun flags(controls: InternalBrowserControlViewModel) =
        listOf(controls.backEnabled.value, controls.forwardEnabled.value, controls.reloadEnabled.value)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Work runs on the app's background scope too, so waiting needs real time as well as idling.
    private fun await(what: String, done: () -> Boolean) {
        // Fails with the name of what it waited for once ten seconds have passed.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    private fun awaitViewIntent(): String? {
        var intent: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so each intent is read
        // only once.
        await("view intent") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        return intent!!.dataString
    }

    private fun container(id: Int) = activity.requireViewById<FrameLayout>(id)

    private fun toolbarVisible() = container(R.id.toolbarContainer).visibility == View.VISIBLE

    /**
     * Null unless the container's message view exists and is visible.
     */
    private fun statusMessage(containerId: Int) =
        container(containerId).findViewById<TextView>(R.id.message)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Each web view sits in a SwipeRefreshLayout, whose spinner shows loading.
     */
    private fun refreshing(web: WebView) = (web.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing

    /** Shows [vm] as the screen's content and returns its web view once the page client is set. */
    private fun bindWebView(vm: WebViewViewModel): WebView {
        screen.content.value = vm
        await("web view bound") {
            // The binding is done once the web view's page client has been set.
            container(R.id.contentContainer).findViewById<WebView>(R.id.webView)?.let { shadowOf(it).webViewClient } != null
        }
        return container(R.id.contentContainer).requireViewById(R.id.webView)
    }

    private fun finishPage(web: WebView, vararg urls: String) {
        // Runs the client's callbacks for a successful load, so the view model sees the page
        // finish.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        // Loads alone leave the shadow's history as it was; a real web view adds each page.
        urls.forEach { shadowOf(web).pushEntryToHistory(it); web.loadUrl(it) }
        // Idling lets the view models react to the new history.
        idle()
    }

    /**
     * A minimal GET request; only the main-frame flag and the URL change between calls.
     */
    private fun request(mainFrame: Boolean, url: String = "https://example.org/") = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun navigatorRequests(): List<LoginRequestState> {
        // Synchronized, because navigation events may arrive on other threads.
        val seen = java.util.Collections.synchronizedList(mutableListOf<LoginRequestState>())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Unconfined subscribes during launch, so requests made after this call returns are all
        // caught.
        scope.launch { component.getNavigator().navigationEvents.collect { seen += it } }
        scopes += scope
        return seen
    }

    /**
     * Collector scopes from this test, cancelled after it ends.
     */
    private val scopes = mutableListOf<CoroutineScope>()

    @After
    fun stopCollectors() = scopes.forEach { it.cancel() }
}
