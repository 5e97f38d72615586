package activity

import android.content.DialogInterface
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PositiveClickListener(
    private val scope: CoroutineScope,
    private val requester: LocationServiceRequester,
    private val deferred: CompletableDeferred<Unit>
) : DialogInterface.OnClickListener {

    /**
     * Opens the location settings and waits for their result. Only then is the dialog answered,
     * also when opening fails, so a later request shows a new dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        scope.launch {
            try {
                requester.requestLocationEnable()
            } finally {
                requester.pendingRequest = null
                deferred.complete(Unit)
            }
        }
    }
}
