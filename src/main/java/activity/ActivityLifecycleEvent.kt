/*
 * A data class pairing an activity class with a lifecycle event, compared by value.
 */
package activity

import android.app.Activity
import androidx.lifecycle.Lifecycle

data class ActivityLifecycleEvent(
    val activityClass: Class<out Activity>,
    val event: Lifecycle.Event
)
