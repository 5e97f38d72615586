/*
 * Detaches one global layout listener from a view's tree observer when run is called.
 */
package activity

import android.view.View
import android.view.ViewTreeObserver

internal class SoftKeyboardUnregister(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) {
    fun run() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
