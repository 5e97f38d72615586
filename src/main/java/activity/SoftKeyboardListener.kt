package activity

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class SoftKeyboardListener(
    private val producer: ProducerScope<Boolean>,
    private val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    /** Each layout pass sends the current keyboard visibility from the producer's scope. */
    override fun onGlobalLayout() {
        producer.launch {
            SoftKeyboardListenerCoroutine(producer, view)()
        }
    }
}
