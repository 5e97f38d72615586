/*
 * Checks in one pass that resetSession clears every store the test fills: the default and per-site
 * preferences, the cached site ids, the "session" preferences, the WebView cookies, the HTTP
 * client's cookie store, the stored URLs and the general API response. The URL flow must also get
 * a new value pointing back at the site. Koin is stopped and onCreate rerun, so the component is
 * built for this test's application.
 */
package app.dependencies

import android.os.Looper
import android.webkit.CookieManager
import app.api.GeneralApiResponse
import app.prefs.SharedPrefs
import app.web.CookieHelper
import app.web.UrlPreferences
import java.net.HttpCookie
import java.net.URI
import modolabs.kurogo.application.KurogoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Resetting the session clears preferences and cookies, then the config and stored URLs. */
@RunWith(RobolectricTestRunner::class)
class ResetSessionTest {
    /**
     * The server URL the app starts with; after the reset the URL flow must point here again.
     */
    private val site = "http://localhost:8787/"

    @Test fun resetClearsPreferencesAndBothCookieStoresThenConfigAndUrls() {
        val app = RuntimeEnvironment.getApplication() as KurogoApplication
        SharedPrefs.defaultCache = null
        DependenciesHolder.component = null
        stopKoin()
        app.onCreate()
        val c = DependenciesHolder.component
        val sequencer = c.getApiSequencer()
        val urls = c.urlSettings.value as UrlPreferences
        SharedPrefs.saveString("k", "v")
        SharedPrefs.cachedSiteIds = """{"b":"B"}"""
        SharedPrefs.getSitePreferences("b").edit().putString("x", "1").commit()
        val session = app.getSharedPreferences("session", 0).apply { edit().putString("s", "1").commit() }
        // Both keys are set, as the check below passes only when both are removed.
        urls.preferences.edit().putString("KurogoURL", site + "old/").putString("launch_url", site).commit()
        val cookies = CookieManager.getInstance().apply { setCookie(site, "a=1") }
        CookieHelper.client.cookieStore.add(URI(site), HttpCookie("b", "2"))
        sequencer.generalApiResponse.value = GeneralApiResponse()
        sequencer.loggedIn.value = true
        // Kept to show that the reset emits a new value instead of keeping this one.
        val config = urls.urlFlow.value

        c.resetSession()
        val end = System.currentTimeMillis() + 10_000
        // The session is gone, so the user is logged out; that is the last store the reset clears.
        while (sequencer.loggedIn.value) {
            check(System.currentTimeMillis() < end) { "config not cleared" }
            // Runs the work the reset posts to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertNull(SharedPrefs.getString("k", null))
        assertTrue(SharedPrefs.getSitePreferences("b").all.isEmpty())
        assertNull(cookies.getCookie(site))
        assertTrue(CookieHelper.client.cookieStore.cookies.isEmpty())
        assertTrue(session.all.isEmpty())
        assertNull(SharedPrefs.cachedSiteIds)
        assertNull(urls.preferences.getString("KurogoURL", null) ?: urls.preferences.getString("launch_url", null))
        assertNotSame(config, urls.urlFlow.value)
        assertEquals(site, urls.urlFlow.value.url)
        assertNull(sequencer.generalApiResponse.value)
    }
}
