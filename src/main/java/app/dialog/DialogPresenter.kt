package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.localization.ResourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows errors in a dialog on the activity the provider gives. */
class DialogPresenter(
    private val resourceProvider: ResourceProvider,
    private val activityProvider: suspend () -> Activity,
) {
    /** Shows [error]; [then] runs once the dialog is closed. */
    suspend fun handle(error: Throwable, then: () -> Unit) {
        val activity = activityProvider()
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(activity)
                .setMessage(error.localizedMessage ?: error.toString())
                .setPositiveButton(resourceProvider.getString(android.R.string.ok), null)
                .setOnDismissListener { then() }
                .show()
        }
    }
}
