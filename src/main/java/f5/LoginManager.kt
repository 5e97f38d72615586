package f5

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import app.api.LoginApiResponse
import app.api.isAlwaysSaved
import app.api.isPromptedWhenSecure
import app.api.isSavedWhenSecure
import app.credentials.CredentialManager
import app.util.credentialKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts on login API answers: keeps the login's token in the global preferences, where API
 * requests read it, and saves the login's credentials as its policy says.
 */
class LoginManager(
    context: Context,
    private val scope: CoroutineScope,
    private val globalPreferences: SharedPreferences,
    activityProvider: suspend () -> Any?
) {
    private val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    private val credentials = CredentialManager(context, scope) { activityProvider() as Activity }

    /**
     * Always-saved credentials are saved at once; the others only behind a secure lock screen,
     * where a login the user did not decide on, with a username and password not yet saved,
     * makes the user be asked.
     */
    fun onLoginApiResponse(response: LoginApiResponse) {
        val request = response.request ?: return
        request.token?.let { globalPreferences.edit().putString("token", it).apply() }
        val secure = keyguard.isKeyguardSecure
        if (request.isAlwaysSaved() || secure && request.isSavedWhenSecure()) {
            credentials.saveCredentials(request)
        } else if (secure && request.isPromptedWhenSecure() && !request.username.isNullOrBlank() &&
            !request.password.isNullOrBlank() && credentialKey(request.url) !in credentials.savedKeys
        ) {
            scope.launch(Dispatchers.Main) { credentials.promptToSaveCredentials(request) }
        }
    }
}
