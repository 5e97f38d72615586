/*
 * Robolectric test of LocationServiceRequester with GPS switched off. Two requests made together
 * share one dialog, a cancel answers false to both and opens no settings screen, and a later
 * request shows a new dialog.
 */
package activity

import android.content.DialogInterface
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import modolabs.kurogo.activity.ModuleActivity
import app.dependencies.DependenciesHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationServiceRequesterTest {
    // The application builds the one component; the next test's application must build its own.
    @After
    fun forgetComponent() {
        DependenciesHolder.component = null
    }

    @Test
    fun concurrentRequestsShareOneDialogThatCancelAnswersFalse() {
        // setup() brings the activity to resumed so it can show dialogs.
        val activity = Robolectric.buildActivity(ModuleActivity::class.java).setup().get()
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        // With the provider off, the requester has to ask the user.
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, false)
        // An empty flow means no activity result ever arrives; the lambda hands the requester this
        // activity.
        val requester = LocationServiceRequester(emptyFlow()) { activity }
        // Each call runs on the main dispatcher, so it starts only when the main looper is idled.
        fun request() = GlobalScope.async(Dispatchers.Main) { requester.enableLocationService(manager, GPS_PROVIDER) }
        val answers = listOf(request(), request())
        shadowOf(Looper.getMainLooper()).idle()
        // Both pending requests are waiting on this one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if a request is still pending, so this also proves that both
        // finished.
        assertEquals(listOf(false, false), answers.map { it.getCompleted() })
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // Once answered, the next request asks again.
        request()
        shadowOf(Looper.getMainLooper()).idle()
        // The count includes the first, already answered dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }
}
