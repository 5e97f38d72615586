/*
 * Drives LoginManager with a series of login responses and checks, through the "credentials"
 * preferences and the latest dialog, when a login is saved at once, when the user is asked first,
 * and when neither happens. The manager gets GlobalScope, the global preferences and a lambda
 * returning the activity, and the main looper is idled before each check so that what the manager
 * posts has run.
 */
package f5

import android.app.KeyguardManager
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.api.LoginApiResponse
import app.api.LoginRequest
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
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
class LoginManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val saved = app.getSharedPreferences("credentials", 0)

    private fun login(host: String, remember: Boolean, password: String = "pw") =
        LoginApiResponse(LoginRequest(null, false, "ann", password, null, null, "http://$host/", null, null, null, remember, false, null))

    @OptIn(DelicateCoroutinesApi::class)
    @Test fun savesOrAsksOnlyBehindASecureLockScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = LoginManager(app, GlobalScope, app.getSharedPreferences("global", 0)) { activity }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        // Without a secure lock screen an unverified login is neither saved nor offered.
        manager.onLoginApiResponse(login("a", remember = true))
        manager.onLoginApiResponse(login("b", remember = false))
        idle()
        assertEquals(emptySet<String>(), saved.all.keys)
        assertNull(ShadowDialog.getLatestDialog())

        // From here on the device reports a secure lock screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // Remembered, so it is saved without asking: this gives "credentials:a".
        manager.onLoginApiResponse(login("a", remember = true))
        // Not offered: a blank password, or credentials already saved for the host.
        manager.onLoginApiResponse(login("b", remember = false, password = " "))
        manager.onLoginApiResponse(login("a", remember = false))
        idle()
        assertEquals(setOf("credentials:a"), saved.all.keys)
        assertNull(ShadowDialog.getLatestDialog())

        // Not remembered, with a real password, for a host that has nothing saved: this one is
        // offered in a dialog.
        manager.onLoginApiResponse(login("b", remember = false))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button saves the offered login.
        assertEquals(setOf("credentials:a", "credentials:b"), saved.all.keys)
    }
}
