/*
 * Reads the view's root window insets and sends true to the producer only when the IME is visible.
 */
package activity

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.ProducerScope

internal class SoftKeyboardListenerCoroutine(
    private val producer: ProducerScope<Boolean>,
    private val view: View
) {
    suspend operator fun invoke() {
        val insets = ViewCompat.getRootWindowInsets(view)

        // Null insets count as closed.
        val isOpened = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true

        producer.send(isOpened)
    }
}
