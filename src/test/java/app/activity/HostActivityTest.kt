/*
 * Robolectric tests that run HostActivity against the component the KurogoApplication builds.
 * Main-thread work is run by idling the looper, and results from other threads are polled with
 * await. Dialogs are found through ShadowDialog, started activities through the activity's shadow.
 * Each test ends by clearing DependenciesHolder.component.
 */
package app.activity

import activity.ActivityResult
import activity.ActivityResultFlow
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import app.binding.StatusViewModel
import app.content.TabsFlowSource
import app.dependencies.DependenciesHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import modolabs.kurogo.R
import modolabs.kurogo.application.KurogoApplication
import modolabs.kurogo.application.componentOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The activity tracker, activity results, the location prompt, the status bar icons and the offline
 * start, from the launcher activity, with the component the application starts.
 */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    /**
     * Read on every use, because Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KurogoApplication

    private fun component() = componentOf(app)

    /**
     * Clears the shared component so the next test's application builds a fresh one.
     */
    @After
    fun forgetComponent() {
        DependenciesHolder.component = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() runs create, start and resume; the returned controller lets a test pause, stop or
     * resume the activity later.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup()

    /** Waits for work on other threads to yield a value. */
    private fun <T : Any> await(find: () -> T?): T {
        // Up to 200 rounds of idling plus a 20 ms sleep, about four seconds of waiting, before it
        // fails.
        repeat(200) {
            idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Waits for a showing AlertDialog other than old; passing the earlier dialog makes it wait for
     * a new one.
     */
    private fun awaitDialog(old: Any? = null) =
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== old && it.isShowing } }

    @Test
    fun trackerFollowsTheHostActivity() {
        val tracker = component().activityTracker
        val host = host()
        assertSame(host.get(), tracker.currentActivityFlow.value)
        assertTrue(tracker.isForegroundFlow.value)
        // The host is already in the foreground, so the Unconfined call finishes at once and
        // getCompleted does not throw.
        val found = GlobalScope.async(Dispatchers.Unconfined) { tracker.awaitForegroundActivity() }
        assertSame(host.get(), found.getCompleted())
        // Pausing and stopping the only activity clears both the current activity and the
        // foreground flag.
        host.pause().stop()
        assertNull(tracker.currentActivityFlow.value)
        assertFalse(tracker.isForegroundFlow.value)
    }

    @Test
    fun resultsReachTheFlowOfTheirRequestCode() {
        @Suppress("UNCHECKED_CAST")
        val results = component().eventFlow as Flow<ActivityResult>
        val activity = host().get()
        val received = GlobalScope.async(Dispatchers.Unconfined) {
            // Listens only for request code 7; first() completes with the first matching result.
            ActivityResultFlow(TabsFlowSource(results, 3), 7).first()
        }
        val other = Intent("other")
        val mine = Intent("mine")
        val data = Intent("data")
        activity.startActivityForResult(other, 6)
        activity.startActivityForResult(mine, 7)
        // The result for request code 6 arrives first and must be skipped.
        shadowOf(activity).receiveResult(other, Activity.RESULT_OK, null)
        // The one buffer slot frees once the main-thread collectors have run.
        idle()
        shadowOf(activity).receiveResult(mine, Activity.RESULT_CANCELED, data)
        idle()
        // The result keeps the code, result code and data intent it was delivered with.
        assertEquals(ActivityResult(7, Activity.RESULT_CANCELED, data), received.getCompleted())
    }

    @Test
    fun locationPromptOpensSettingsThenAnswersWhetherTheProviderIsOn() {
        val component = component()
        val activity = host().get()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(GPS_PROVIDER, false)
        // Asks on the main dispatcher; the call suspends while the prompt is showing.
        val answer = GlobalScope.async(Dispatchers.Main) { component.locationProvider().enable(GPS_PROVIDER) }
        // The positive button opens the location settings screen for a result.
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.action)
        // The request code comes from the app's resources, so a result can be matched to this
        // screen.
        assertEquals(activity.resources.getInteger(R.integer.request_code_location_settings), started.requestCode)
        // The provider is on before the result arrives, so the answer is true even though the
        // result code is RESULT_CANCELED.
        location.setProviderEnabled(GPS_PROVIDER, true)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(answer.getCompleted())
    }

    @Test
    fun shownStatusMakesStatusBarIconsDark() {
        val component = component()
        val activity = host().get()
        val insets = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        val status = component.statusController.status
        // Showing a status makes the icons dark; the line after it sets them light by hand so the
        // next steps can tell what changes them.
        status.value = StatusViewModel()
        idle()
        insets.isAppearanceLightStatusBars = true
        // Hiding the status leaves the icons alone.
        status.value = null
        idle()
        assertTrue(insets.isAppearanceLightStatusBars)
        status.value = StatusViewModel()
        idle()
        // Showing a status again switches the icons back to dark.
        assertFalse(insets.isAppearanceLightStatusBars)
    }

    @Test
    fun offlineStartOffersWirelessSettingsOrClosesTheHostActivity() {
        // The component the test's application started may reach its own check offline too: its
        // tracker no longer sees activities, so it shows no dialog of its own.
        app.unregisterActivityLifecycleCallbacks(component().activityTracker)
        // With no active network, the app finds it is offline at start.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        DependenciesHolder.component = null
        // Rebuilds the component while offline, as a fresh app start would.
        app.onCreate()
        val host = host()
        val activity = host.get()
        val first = awaitDialog()
        // The first dialog carries the no-connection message.
        assertEquals(app.getString(R.string.no_connection_message),
            first.findViewById<TextView>(android.R.id.message)!!.text.toString())
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button opens the wireless settings screen.
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        // Back from the settings and still offline: the dialog comes again, and closing it
        // finishes the activity.
        val resumed = DependenciesHolder.component.activityTracker.resumedActivities
        // Waits until something collects resumed activities, so the resume below is seen.
        await { resumed.subscriptionCount.value.takeIf { it > 0 } }
        host.pause().resume()
        awaitDialog(first).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The negative button on the second dialog finishes the host.
        assertTrue(activity.isFinishing)
    }
}
