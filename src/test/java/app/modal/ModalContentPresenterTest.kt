package app.modal

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.activity.HostActivity
import app.binding.StatusType
import app.content.ContentErrorHandler
import app.content.LoginRequestState
import app.dependencies.DependenciesHolder
import app.dependencies.EntryPointDependenciesImpl
import app.tabs.TabAction
import app.web.LoginRequestConfig
import modolabs.kurogo.application.KurogoApplication
import modolabs.kurogo.application.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Content in a dialog over the launcher activity, and where a login request goes. */
@RunWith(RobolectricTestRunner::class)
class ModalContentPresenterTest {
    companion object {
        private lateinit var server: StandInServer
        private const val H = "http://localhost:8787/"

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start(StandInServer.DEFAULT_PORT, StandInServer.DEFAULT_CONFIG) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private lateinit var c: EntryPointDependenciesImpl
    private lateinit var activity: HostActivity

    /** A new component, started as the application starts it, and the launcher on screen. */
    @Before fun start() {
        DependenciesHolder.component = null
        (RuntimeEnvironment.getApplication() as KurogoApplication).onCreate()
        c = DependenciesHolder.component
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }


    private fun req(url: String) = LoginRequestState(TabAction.parse(url)!!, LoginRequestConfig(url))
    private fun dialogUrls(f: ContentDialogFragment?) = f?.viewModel()?.store?.backStack?.value?.map { it.request.kgoUrl.url }

    /** Waits for a shown dialog whose stack holds [urls], and returns it. */
    private fun shownDialog(vararg urls: String): ContentDialogFragment {
        waitUntil("dialog with $urls") { ContentDialogFragment.find(activity).let { it?.dialog?.isShowing == true && dialogUrls(it) == urls.toList() } }
        return ContentDialogFragment.find(activity)!!
    }

    @Test fun showOpensOneDialogAndANewOneAfterItCloses() {
        // The start's tab pages load first, so that no later load job cancels the dialog's.
        val store = c.contentStore.value as D4.ContentStore
        waitUntil("start pages") { c.contentPipeline().state.value.pipelines.size == 3 && store.pages.replayCache.isNotEmpty() && store.running.value == null }
        val modal = c.getModalPresenter()
        modal.show(req(H + "home"))
        val first = shownDialog(H + "home")
        assertSame(first, modal.fragment)
        modal.show(req(H + "m2"))
        assertSame(first, shownDialog(H + "home", H + "m2"))
        // A page that fails shows its error on the dialog, not on the screen; closing it takes the page off.
        closeError(H + "m2")
        shownDialog(H + "home")
        assertNotSame(StatusType.Error, c.getStatusController().status.value?.type)

        first.dismiss()
        waitUntil("closed") { modal.fragment == null && ContentDialogFragment.find(activity) == null }
        modal.show(req(H + "m3"))
        val second = shownDialog(H + "m3")
        assertSame(second, modal.fragment)
        assertNotSame(first, second)
        // Once nothing is left in it, the dialog closes.
        closeError(H + "m3")
        waitUntil("empty dialog closed") { modal.fragment == null && ContentDialogFragment.find(activity) == null }
    }

    // Found by its page, as the components of earlier tests may still show theirs.
    private fun closeError(url: String) {
        val error = { ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains(url) == true } }
        waitUntil("error dialog") { error() != null }
        error()!!.dismiss()
    }

    @Test fun loginRequestGoesToTheShowingDialogElseToTheNavigator() {
        // Nothing in the app calls the handler yet, so the test calls it itself.
        val handler = c.contentErrorHandler.value as ContentErrorHandler
        val loaded = c.getContentStatusRepository().state
        handler.handle(app.web.LoginRequest(TabAction.parse(H + "l1")))
        waitUntil("loaded by the navigator") { (loaded.replayCache.singleOrNull() as LoginRequestState?)?.kgoUrl?.url == H + "l1" }

        c.getModalPresenter().show(req(H + "m"))
        shownDialog(H + "m")
        handler.handle(app.web.LoginRequest(TabAction.parse(H + "l2")))
        shownDialog(H + "m", H + "l2")
        assertEquals(H + "l1", (loaded.replayCache.single() as LoginRequestState).kgoUrl.url)
    }

    @Test fun withNoModalShowingTheShowingLoginDialogGetsTheRequest() {
        // Each login workflow step closes the login dialog, so the start's step must come first.
        waitUntil("start step") { c.contentPipeline().workflowState.value != null }
        c.getLoginPresenter().show(req(H + "s"))
        shownDialog(H + "s")
        (c.contentErrorHandler.value as ContentErrorHandler).handle(app.web.LoginRequest(TabAction.parse(H + "l")))
        shownDialog(H + "s", H + "l")
        assertNull(c.getModalPresenter().fragment)
    }
}
