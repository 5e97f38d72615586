/*
 * Feeds the status controller's status through EdgeToEdgeStateFlow into an
 * EdgeToEdgeInsetsCollector bound to the activity; run is typed Nothing.
 */
package activity

import app.binding.StatusController
import modolabs.kurogo.activity.ModuleActivity

class EdgeToEdgeCoroutine(
    private val statusController: StatusController,
    private val activity: ModuleActivity
) {
    suspend fun run(): Nothing = EdgeToEdgeStateFlow(statusController.status).collect(
        EdgeToEdgeInsetsCollector(activity)
    )
}
