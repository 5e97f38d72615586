/*
 * Each emitted status resets the activity window's status bar appearance to non-light through
 * WindowCompat's insets controller.
 */
package activity

import androidx.core.view.WindowCompat
import app.binding.StatusViewModel
import kotlinx.coroutines.flow.FlowCollector
import modolabs.kurogo.activity.ModuleActivity

class EdgeToEdgeInsetsCollector(
    private val activity: ModuleActivity
): FlowCollector<StatusViewModel> {

    /**
     * The status argument is never read, so every emission applies the same setting.
     */
    override suspend fun emit(status: StatusViewModel) {
        val window = activity.window
        // make icon colors not light
        WindowCompat.getInsetsController(window, activity.window.decorView)
            .isAppearanceLightStatusBars = false
    }
}
