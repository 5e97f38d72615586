/*
 * Registers a SoftKeyboardListener that reports into this producer on the view's global layout
 * observer, then suspends until the channel closes.
 */
package activity

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SoftKeyboardVisibleCoroutine(
    private val view: View
) {
    suspend fun ProducerScope<Boolean>.observe() {
        val listener = SoftKeyboardListener(
            producer = this@observe,
            view = view
        )
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // On close, SoftKeyboardUnregister detaches that same listener instance from the view.
        awaitClose {
            SoftKeyboardUnregister(
                view = view,
                listener = listener
            ).run()
        }
    }
}
