/*
 * On a negative dialog click, clears the requester's pending request and completes the deferred,
 * so whoever awaits the dialog resumes.
 */
package activity

import android.content.DialogInterface
import kotlinx.coroutines.CompletableDeferred

class NegativeClickListener(
    private val requester: LocationServiceRequester,
    private val deferred: CompletableDeferred<Unit>
) : DialogInterface.OnClickListener {

    /** Answers the dialog without opening the settings. */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        requester.pendingRequest = null
        deferred.complete(Unit)
    }
}
