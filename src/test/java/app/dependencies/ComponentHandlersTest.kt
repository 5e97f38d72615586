/*
 * Exercises handler objects from the app component, each built from a target and a number and
 * called through invoke. The location test collects what a handler sends into a channelFlow. The
 * background tests idle the main looper after each call, so work queued on the main thread has run
 * before the LiveData is checked. The modal test builds a new component and a HostActivity, then
 * checks which presenter holds the dialog each page opens in.
 */
package app.dependencies

import android.graphics.Bitmap
import android.location.Location
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.activity.HostActivity
import app.modal.ContentDialogFragment
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import modolabs.kurogo.application.KurogoApplication
import modolabs.kurogo.application.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import u5.BackgroundState

/** The app component's handlers: location updates, the background image, pages opened in a modal. */
@RunWith(RobolectricTestRunner::class)
class ComponentHandlersTest {
    /**
     * One server serves every test in the class.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start(StandInServer.DEFAULT_PORT, StandInServer.DEFAULT_CONFIG) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Runs everything queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    @Test fun locationUpdatesSendOnlyLocations() {
        val at = Location("gps")
        // The null location sends nothing, so the only element is the success for at.
        val sent = runBlocking { channelFlow<Any> { LocationHandlers(this, 1).run { invoke(null); invoke(at) } }.toList() }
        assertEquals(listOf(d5.LocationResult.Success(at)), sent)
    }

    @Test fun backgroundBitmapPublishedOnlyWhileEnabledIsTrue() {
        val shown = MutableLiveData<Bitmap?>()
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        BackgroundState.enabled.value = true
        BitmapHandlers(shown, 1).invoke(bitmap); idle()
        assertSame(bitmap, shown.value)
        // With enabled set to null, the same call sets the value to null rather than leaving the
        // earlier bitmap.
        BackgroundState.enabled.value = null
        BitmapHandlers(shown, 1).invoke(bitmap); idle()
        assertNull(shown.value)

        BackgroundState.bitmap.value = bitmap
        // Given true, the handler publishes the stored BackgroundState.bitmap; given false, it
        // clears the value.
        LocationHandlers(shown, 2).invoke(true); idle()
        assertSame(bitmap, shown.value)
        LocationHandlers(shown, 2).invoke(false); idle()
        assertNull(shown.value)
    }

    @Test fun pageRequestsOpenInTheModalTheirHandlerNames() {
        // A new component, so the presenters start without any dialog.
        DependenciesHolder.component = null
        (RuntimeEnvironment.getApplication() as KurogoApplication).onCreate()
        val c = DependenciesHolder.component
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Each login workflow step closes the secondary modal, so the start's step must come first.
        waitUntil("start step") { c.contentPipeline().workflowState.value != null }
        // Which presenter holds the dialog the page opens in, and the request's keepSheet.
        fun opened(url: String, open: (P4.PageRequest) -> Any?): List<Boolean> {
            open(P4.PageRequest(url))
            waitUntil("dialog with $url") {
                ContentDialogFragment.find(activity)?.let { it.dialog?.isShowing == true && it.viewModel().store.backStack.value.isNotEmpty() } == true
            }
            val f = ContentDialogFragment.find(activity)!!
            // The modal holds exactly one entry, the opened page.
            val request = f.viewModel().store.backStack.value.single().request
            assertEquals(url, request.kgoUrl.url)
            val result = listOf(c.modalPresenter.fragment === f, c.loginPresenter.fragment === f, request.keepSheet)
            f.dismiss()
            // Both presenters must let go before the next call, so that call finds its own new
            // fragment.
            waitUntil("closed") { c.modalPresenter.fragment == null && c.loginPresenter.fragment == null }
            return result
        }
        // RequestHandlers opens in the modal presenter with keepSheet set; ClickHandlers opens in
        // the login presenter without it.
        assertEquals(listOf(true, false, true), opened("http://h/r", RequestHandlers(c, 0)::invoke))
        assertEquals(listOf(false, true, false), opened("http://h/c", ClickHandlers(c, 1)::invoke))
    }
}
