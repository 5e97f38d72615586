/*
 * Exercises the services of an app component built anew for each test. Before each test the cached
 * preferences and the held component are cleared, a component is obtained from DependenciesHolder,
 * a Timber tree collecting "analytics" messages is planted and the app is started. Tests then set
 * the component's shared flows (workflow state, session, tab state, site config, communicate
 * state) and check the effects on preferences, the pipelines' back stacks, a loopback HTTP server,
 * logged messages and toasts. Effects that arrive later are awaited with waitUntil, which keeps
 * running the main looper.
 */
package app.dependencies

import android.util.Base64
import app.api.ApiClientEvent
import app.api.LoginApiResponse
import app.api.LoginRequest
import app.api.MenuLink
import app.api.SessionState
import app.config.NavigationMenu
import app.config.SiteConfig
import app.config.ThemeConfig
import app.content.ContentViewModel
import app.content.LoginWorkflowStep
import app.content.TabEntry
import app.prefs.SharedPrefs
import app.tabs.TabAction
import app.util.credentialKey
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modolabs.kurogo.R
import modolabs.kurogo.application.KurogoApplication
import modolabs.kurogo.application.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

/** The services the providers build for the app component, used through its joins. */
@RunWith(RobolectricTestRunner::class)
class ComponentServicesTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KurogoApplication
    private lateinit var c: EntryPointDependenciesImpl
    /**
     * Written by the Timber tree from whatever thread logs and read by the test thread, so both
     * sides lock it.
     */
    private val logged = mutableListOf<String>()
    private val analytics = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag == "analytics") synchronized(logged) { logged += message }
        }
    }

    @Before fun start() {
        SharedPrefs.defaultCache = null
        // With no held component, getDependencies builds a new one instead of reusing one an
        // earlier test left.
        DependenciesHolder.component = null
        c = DependenciesHolder.INSTANCE.getDependencies(app) as EntryPointDependenciesImpl
        // Planted before startApp so that messages logged while starting, such as the hello
        // awaited in apiAndApiClientEventsAreLogged, are collected.
        Timber.plant(analytics)
        c.startApp()
    }

    @After fun stop() {
        Timber.uproot(analytics)
        // Reset because tabSwitchThenNavMenuLinkOpensInAppOnThatTab sets it, and a leftover value
        // would carry into later tests.
        urls.Urls.serverUrl = null
    }


    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        // The block runs off this thread while waitUntil idles the main looper, so work the block
        // waits on can still run there; await then returns the result at once, or rethrows the
        // block's failure.
        val call = GlobalScope.async { block() }
        waitUntil("the call") { call.isCompleted }
        return runBlocking { call.await() }
    }

    /**
     * The request URLs on pipeline i's back stack, in stack order; after a link opens on tab 0
     * this is [H + "a", H + "m"].
     */
    private fun urls(i: Int) = c.contentPipeline().state.value.pipelines[i].store.backStack.value.map { it.request.kgoUrl.url }
    private fun tabs(vararg ids: String) = run {
        (c.contentViewModel.value as ContentViewModel).setupTabs(ids.map { TabEntry(it, it, TabAction.parse(H + it)!!, H + it) }, false)
    }

    @Test fun workflowGetsCredentialNewKeysAndSavesAlwaysSavedLogin() {
        val d = c.workflowDependencies()
        assertNull(d.credentialProvider.credential)
        c.contentPipeline().workflowState.value = D4.LoginWorkflowState(LoginWorkflowStep.LoginIdleStep, I4.AuthInfo("cred"))
        assertEquals("cred", d.credentialProvider.credential)
        val keys = A4.KeyStorage(app)
        d.generateNewKey()
        // Read back after generating, so it is the key generateNewKey stored; the second call must
        // replace it with a different 32-byte key.
        val first = keys.key
        d.generateNewKey()
        assertEquals(32, Base64.decode(first, 0).size)
        assertNotEquals(first, keys.key)
        // No secure lock screen: only a remembered, verified login is saved.
        d.onLoginApiResponse(LoginApiResponse(LoginRequest(null, false, "ann", "pw", null, null, H + "l", null, null, null, true, true, "t")))
        // The token lands in the default preferences and the user name under the login URL's
        // credential key.
        assertEquals("t", SharedPrefs.getString("token", null))
        assertEquals("ann", app.getSharedPreferences("credentials", 0).getString(credentialKey(H + "l"), null))
    }

    @Test fun userMenuTitleIsProfileNameAndLinkOpensOnSelectedTab() {
        tabs("a", "b")
        val menu = c.userMenu.value as t5.UserMenu
        // Read after the session changes, so the title follows the session flow rather than being
        // fixed when the menu was built.
        assertNull(menu.title)
        c.getApiSequencer().sessionFlow.value = SessionState(SessionState.Profile("Ann"))
        assertEquals("Ann", menu.title)
        menu.onLinkSelected(MenuLink(H + "m", null))
        // Tab 0 is selected by default, so the link is pushed onto tab 0 above its root page.
        waitUntil("menu link on tab 0") { urls(0) == listOf(H + "a", H + "m") }
    }

    @Test fun tabSwitchThenNavMenuLinkOpensInAppOnThatTab() {
        tabs("a", "b")
        c.contentStateHolder.tabState.value = 1
        // The pipeline takes up the tab change later, so the test waits before clicking.
        waitUntil("tab 1 selected") { c.contentPipeline().state.value.selectedIndex == 1 }
        val nav = c.navigationCoordinator.value as S4.NavigationCoordinator
        c.getApiSequencer().siteConfig.value = SiteConfig(NavigationMenu(listOf(c5.KgoLink(H + "n"))), null)
        val link = run { nav.menu.filterNotNull().first() }.links.single()
        nav.isOpen.value = true
        // Set just before the click, as the link lies under H and is expected to open in the app.
        urls.Urls.serverUrl = H
        nav.onLinkClicked(link)
        // Clicking a link also closes the navigation menu.
        assertFalse(c.getApiSequencer().navigationState.value)
        waitUntil("link on tab 1") { urls(1) == listOf(H + "b", H + "n") }
        // The other tab's stack stays untouched.
        assertEquals(listOf(H + "a"), urls(0))
    }

    @Test fun communicateRequestIsSentAsGet() {
        val got = LinkedBlockingQueue<String>()
        // Port 0 takes any free loopback port; each request is recorded as method plus URI and
        // answered 204 with no body.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { got += it.requestMethod + " " + it.requestURI; it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        try {
            c.getApiSequencer().communicateState.value = w4.CommunicateRequest("http://localhost:${server.address.port}/c?x=1")
            // poll returns null after ten seconds with nothing received, which fails the
            // comparison.
            assertEquals("GET /c?x=1", got.poll(10, TimeUnit.SECONDS))
            c.getApiSequencer().communicateState.value = w4.CommunicateRequest("not a url at all")
            // Gives the unparsable request time to be handled; the next request must still go out,
            // so a bad URL does not stop later ones.
            Thread.sleep(300)
            c.getApiSequencer().communicateState.value = w4.CommunicateRequest("http://localhost:${server.address.port}/c?x=2")
            assertEquals("GET /c?x=2", got.poll(10, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
        }
    }

    @Test fun apiAndApiClientEventsAreLogged() {
        ApiCallbacks(c, 3).invoke(u4.ApiEvent("login", "ok"))
        ClickHandlers(c, 0).invoke(ApiClientEvent(H + "api"))
        // The events come out as "name: value" and "apiRequest: url".
        waitUntil("events logged") { synchronized(logged) { logged.containsAll(listOf("login: ok", "apiRequest: ${H}api")) } }
        // Awaited on its own, since the start's hello may be logged before or after the events
        // above.
        waitUntil("the sequence's hello logged") { synchronized(logged) { logged.any { it.startsWith("hello: ") } } }
    }

    @Test fun failureWithMessageToastsAndWithoutNone() {
        BitmapHandlers(c, 0).invoke(I4.ResourceResult.Failure(null))
        // A failure with no message shows nothing.
        assertEquals(0, ShadowToast.shownToastCount())
        BitmapHandlers(c, 0).invoke(I4.ResourceResult.Failure(R.string.cancel))
        assertEquals(app.getString(R.string.cancel), ShadowToast.getTextOfLatestToast())
    }

    @Test fun darkModeFollowsUiModeAndConfigComesFromPrefsOrMetaData() {
        val theme = c.themeConfig.value as ThemeConfig
        RuntimeEnvironment.setQualifiers("+night")
        // Read again after each qualifier change, so the value follows the current UI mode.
        assertTrue(theme.isDarkTheme)
        RuntimeEnvironment.setQualifiers("+notnight")
        assertFalse(theme.isDarkTheme)
        // No server URL is set in preferences here, so this one comes from the manifest's
        // metadata.
        assertEquals("http://localhost:8787/", c.clientSettings().getString("server_url"))
        SharedPrefs.getGlobalPreferences().edit().putString("client_id", "cid").commit()
        val info = c.workflowDependencies().clientInfo()
        assertEquals(listOf(app.packageName, "cid"), listOf(info.packageName, info.clientId))
        // StringProviders(1) yields the package name.
        assertEquals(app.packageName, StringProviders(1).invoke())
    }

    private companion object {
        const val H = "http://h/"
    }
}
