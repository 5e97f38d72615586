/*
 * Robolectric tests of the hello call against a StandInServer that is started once for the whole
 * class. A component is started as the application starts it, and the tests wait until its hello
 * has been published. They then check the parsed hello, the parsers and mappers, what the hello
 * continuation writes to preferences and Urls, and the preference-backed response store. Static
 * state is cleared before each test.
 */
package app.api

import app.dependencies.CollectionProviders
import app.dependencies.DependenciesHolder
import app.dependencies.EntryPointDependenciesImpl
import app.prefs.SharedPrefs
import app.tabs.TabAction
import app.web.UrlPreferences
import modolabs.kurogo.application.KurogoApplication
import modolabs.kurogo.application.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import tabs.TabRegistry
import urls.Urls

/** The started app asks the stand-in for hello, parses it, stores what it says, caches responses. */
@RunWith(RobolectricTestRunner::class)
class ApiJobsTest {
    companion object {
        /**
         * Shared by every test; started before the first one and stopped after the last.
         */
        private lateinit var server: StandInServer
        /**
         * The app URL that the server's hello sends, which is also the URL of the first tab.
         */
        private const val HOME = "http://localhost:8787/home"

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start(StandInServer.DEFAULT_PORT, StandInServer.DEFAULT_CONFIG) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * These statics outlive each test's application; clearing them means the values checked come
     * from this test's hello.
     */
    @Before fun dropStatics() {
        SharedPrefs.defaultCache = null
        Urls.serverUrl = null
        Urls.currentTabUrl = null
    }

    /** A component started as the application starts it, once its hello has been stored. */
    private val c: EntryPointDependenciesImpl by lazy {
        // Clears the holder and stops Koin so that onCreate can start both again.
        DependenciesHolder.component = null
        stopKoin()
        (RuntimeEnvironment.getApplication() as KurogoApplication).onCreate()
        val sequencer = DependenciesHolder.component.getApiSequencer()
        // Waits for both the published hello and the stored server URL, which may be set at
        // different moments.
        waitUntil("hello") { sequencer.helloResponse.value != null && Urls.serverUrl != null }
        DependenciesHolder.component
    }


    /**
     * Wraps a response in the envelope the parsers expect; the command defaults to hello.
     */
    private fun json(response: String, command: String = "hello") = """{"command":"$command","response":$response}"""

    @Test fun startedAppPublishesTheStandInHello() {
        val hello = c.getApiSequencer().helloResponse.value!!
        assertEquals(server.url(), hello.kurogoUrl)
        assertEquals(HOME, hello.appUrl)
        // The hello carries a tab list whose order is home, news, messaging.
        val tabs = (hello.tabsData as Tabbed).tabInfos
        assertEquals(TabInfo("home", "Home", HOME, "home", null), tabs[0])
        assertEquals(listOf("home", "news", "messaging"), tabs.map { it.tabId })
        assertTrue(hello.tabsConfig!!.enabled)
        assertEquals("campus", hello.tabsConfig!!.providerId)
    }

    @Test fun parsersCheckTheCommandAndTellRequiredFromOptionalFields() {
        // Both hello parsers must give the same results for every case below.
        for (parser in listOf(HelloJsonParser(), HelloResponseParser())) {
            val bare = parser.invoke(json("""{"tabs":[]}""")) as HelloResponse
            // An empty tabs array gives the EmptyTabbed.EMPTY singleton and leaves optional fields
            // null, while a missing tabs field gives null tabsData.
            assertSame(EmptyTabbed.EMPTY, bare.tabsData)
            assertNull(bare.kurogoUrl)
            assertNull(bare.tabsConfig)
            assertNull((parser.invoke(json("{}")) as HelloResponse).tabsData)
            // A response for another command is rejected with a message that names both commands.
            val wrong = assertThrows(ApiCommandException::class.java) { parser.invoke(json("{}", "sites")) }
            assertEquals("Unexpected command in response: sites, expected to be hello", wrong.message)
            // A missing command is also rejected; a missing response fails with a
            // NullPointerException.
            assertThrows(ApiCommandException::class.java) { parser.invoke("""{"response":{}}""") }
            assertThrows(NullPointerException::class.java) { parser.invoke("""{"command":"hello"}""") }
        }
        // Device config is parsed from bare JSON with no envelope; an absent token comes back
        // null.
        val device = DeviceConfigParser().invoke("""{"device_id":"d","token_expires":5}""") as DeviceConfig
        assertEquals("d", device.deviceId)
        assertEquals(5L, device.tokenExpires)
        assertNull(device.token)

        val sites = SitesMapper(0).invoke("""{"sitegroups":[{"id":"g"}],"sites":{"a":{},"b":{}}}""") as SitesAndGroups
        // Sites become key-value pairs kept in JSON order.
        assertEquals(listOf("a", "b"), sites.sites.map { (it as Pair<*, *>).first })
        assertEquals(1, sites.groups.size)
        // An empty sitegroups array with no sites field gives no sites; the next line shows that a
        // missing sitegroups field throws.
        assertTrue((SitesMapper(0).invoke("""{"sitegroups":[]}""") as SitesAndGroups).sites.isEmpty())
        assertThrows(NullPointerException::class.java) { SitesMapper(0).invoke("{}") }
        // With mode 1, the mapper returns the wrapped object itself.
        assertSame(sites, SitesMapper(1).invoke(GeneralApiResponse.Wrapper(sites)))
    }

    /** The mapper parses the stored request it is given, not its key. */
    @Test fun fieldDefaultingMapperReplacesOnlyAMissingValue() {
        fun map(text: String) = FieldDefaultingMapper("loginRequest", "fallback").invoke(text) as LoginRequest
        // With no value field, the fallback is used and the other fields are still parsed.
        val missing = map("""{"auth_method":"redirect","enabled":true,"redirect":"r","scopes":["s"],"expires_at":7}""")
        assertEquals("fallback", missing.value)
        assertEquals(LoginRequest.AuthMethod.REDIRECT, missing.authMethod)
        assertTrue(missing.enabled)
        assertEquals("r", missing.redirect)
        assertEquals(listOf("s"), missing.scopes)
        assertEquals(7L, missing.expiresAt)
        // An empty string that is present is kept, not replaced by the fallback.
        assertEquals("", map("""{"value":""}""").value)
    }

    @Test fun helloStoresServerAndAppUrlAndCurrentTab() {
        // A component still starting registers its tabs too: the one the application runs finishes
        // first, unless it gets no tabs (one left by an earlier test may never).
        runCatching { waitUntil("the first tabs") { DependenciesHolder.component.contentPipeline().state.value.pipelines.isNotEmpty() } }
        // Cleared before c is first read two lines below, so the tab URL checked later comes from
        // that component's hello.
        TabRegistry.register(emptyMap())
        Urls.currentTabUrl = null
        val stored = (c.urlSettings.value as UrlPreferences).preferences
        // The server URL is stored under KurogoURL in the URL settings' preferences; the app URL
        // goes to SharedPrefs under LastAppUrl.
        assertEquals(server.url(), stored.getString("KurogoURL", null))
        assertEquals(HOME, SharedPrefs.getString("LastAppUrl", null))

        val news = TabAction.parse("http://localhost:8787/news")!!
        assertEquals("the first hello's tab_key", news.url, Urls.currentTabUrl)
        // Registers news only, so an unknown key has no tab to resolve.
        TabRegistry.register(mapOf("news" to news))
        // Runs the continuation directly on a hello with only the three given fields set.
        fun apply(kurogoUrl: String?, appUrl: String?, tabKey: String?) =
            HelloSequenceContinuation(c.getApiSequencer(), null).invoke(HelloResponse(kurogoUrl, appUrl, tabKey, null, null, null, null), null)
        // A null server URL keeps the stored one but clears Urls.serverUrl; an empty app URL
        // leaves LastAppUrl as it was.
        apply(null, "", "news")
        assertEquals(server.url(), stored.getString("KurogoURL", null))
        assertNull(Urls.serverUrl)
        assertEquals(HOME, SharedPrefs.getString("LastAppUrl", null))
        assertEquals(news.url, Urls.currentTabUrl)
        // An unknown tab key leaves the current tab URL alone; an empty key clears it.
        apply(null, null, "unknown")
        assertEquals(news.url, Urls.currentTabUrl)
        apply(null, null, "")
        assertNull(Urls.currentTabUrl)
    }

    @Test fun responseStoreKeepsStringsInTheGlobalPreferences() {
        val global = c.responseCache.value.preferences()
        // The response cache uses the same global preferences object as SharedPrefs.
        assertSame(SharedPrefs.getGlobalPreferences(), global)
        // commit() writes right away, so the store built below sees these keys.
        global.edit().putString("helloResponseJson", "old").putString("k", "kept").commit()
        val store = CollectionProviders(0).invoke() as PreferenceStore
        // Building the store removes the stored hello JSON but keeps other keys.
        assertNull(global.getString("helloResponseJson", null))
        store.putValue<Int?>("k", null) { "null value" }
        store.putValue("k", 1) { null }
        // A null value, or a converter that returns null, leaves the existing string unchanged.
        assertEquals("kept", global.getString("k", null))
        store.putValue("k", 42) { it.toString() }
        assertEquals(42, store.getValue("k") { it.toInt() })
        // An absent key returns null without calling the converter.
        assertNull(store.getValue("absent") { fail("read an absent key") })
    }
}
