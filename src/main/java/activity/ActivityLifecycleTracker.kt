package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.content.TabsFlowSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import modolabs.kurogo.activity.ModuleActivity

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private val isForeground = MutableStateFlow(false)

    val isForegroundFlow = isForeground.asStateFlow()

    private val currentActivity = MutableStateFlow<ModuleActivity?>(null)

    val currentActivityFlow = currentActivity.asStateFlow()

    /** Tracked activities as they get resumed */
    val resumedActivities = MutableSharedFlow<ModuleActivity>(extraBufferCapacity = 5)

    sealed class ForegroundEvent {
        data class FirstEnteringForeground(val activity: Activity): ForegroundEvent()
        data class LastEnteringBackground(val activity: Activity): ForegroundEvent()
    }

    /** Foreground transition events of type FirstEnteringForeground or LastEnteringBackground */
    private val foregroundEvents = MutableSharedFlow<ForegroundEvent>(extraBufferCapacity = 5)
    val foregroundEventFlow = foregroundEvents.asSharedFlow()

    /**
     * Events are sent with tryEmit from the main-thread callbacks, which never suspend. With no
     * subscriber an event is simply lost. A subscriber more than 4 events behind loses the newer
     * ones.
     */
    private val lifecycleEvents = MutableSharedFlow<ActivityLifecycleEvent>(extraBufferCapacity = 4)

    /** All activity lifecycle events */
    val eventFlow = lifecycleEvents.asSharedFlow()

    /**
     * Suspends until ForegroundEventCollector yields its first activity from the current-activity
     * flow.
     */
    suspend fun awaitForegroundActivity(): ModuleActivity =
        ForegroundEventCollector(TabsFlowSource(currentActivityFlow, 3))
            .first()

    /**
     * Only live ModuleActivity instances that are not UntrackedActivity become current. A
     * finishing or destroyed activity never replaces the current one.
     */
    private fun trackActivity(activity: Activity) {
        if (activity !is ModuleActivity) return
        if (activity is UntrackedActivity) return
        if (activity.isFinishing || activity.isDestroyed) return

        currentActivity.value = activity
    }

    /**
     * Number of started activities that are not UntrackedActivity. It is written only through
     * updateForegroundCount, which keeps isForeground in step.
     */
    var foregroundCount = 0
        private set

    @Synchronized
    fun updateForegroundCount(count: Int) {
        foregroundCount = count
        isForeground.value = count > 0
    }

    /**
     * Notification that the given Activity's lifecycle is about to
     * be created.
     *
     * @param activity Not `null`.
     * @param savedInstanceState If the activity is being
     * re-initialized after previously being shut down then this Bundle
     * contains the data it most recently supplied in
     * [Activity.onSaveInstanceState]. Otherwise `null`.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityLifecycleEvent(
            activityClass = activity.javaClass,
            event = Lifecycle.Event.ON_CREATE
        ).also {
            lifecycleEvents.tryEmit(it)
        }

        trackActivity(activity)
    }

    /**
     * Notification that the given Activity's lifecycle is about to
     * be destroyed.
     *
     * @param activity Not `null`.
     */
    override fun onActivityDestroyed(activity: Activity) {
        ActivityLifecycleEvent(
            activityClass = activity.javaClass,
            event = Lifecycle.Event.ON_DESTROY
        ).also {
            lifecycleEvents.tryEmit(it)
        }
        // Clears the value only if the destroyed activity is still current. The update is atomic,
        // so a newer activity set meanwhile is kept.
        currentActivity.update { prev ->
            if (prev == activity) null else prev
        }
    }

    /**
     * Notification that the given Activity's lifecycle is about to
     * be paused.
     *
     * @param activity Not `null`.
     */
    override fun onActivityPaused(activity: Activity) {
        ActivityLifecycleEvent(
            activityClass = activity.javaClass,
            event = Lifecycle.Event.ON_PAUSE
        ).also {
            lifecycleEvents.tryEmit(it)
        }
    }

    /**
     * Notification that the given Activity's lifecycle is about to
     * be resumed.
     *
     * @param activity Not `null`.
     */
    override fun onActivityResumed(activity: Activity) {
        ActivityLifecycleEvent(
            activityClass = activity.javaClass,
            event = Lifecycle.Event.ON_RESUME
        ).also {
            lifecycleEvents.tryEmit(it)
        }

        trackActivity(activity)

        // Same type filter as trackActivity but without the finishing check. A finishing activity
        // is still announced as resumed.
        if (activity !is UntrackedActivity && activity is ModuleActivity) {
            resumedActivities.tryEmit(activity)
        }
    }

    /**
     * Saved state is neither tracked nor reported as an event.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Notification that the given Activity's lifecycle is about to
     * be started.
     *
     * @param activity Not `null`.
     */
    @Synchronized
    override fun onActivityStarted(activity: Activity) {

        ActivityLifecycleEvent(
            activityClass = activity.javaClass,
            event = Lifecycle.Event.ON_START
        ).also {
            lifecycleEvents.tryEmit(it)
        }

        trackActivity(activity)

        // An UntrackedActivity never changes the count. Any other Activity counts, whether tracked
        // or not.
        if (activity !is UntrackedActivity) {
            updateForegroundCount(foregroundCount + 1)
            // Fires only on the 0 -> 1 transition. Starting B while A is started goes 1 -> 2 and
            // emits nothing.
            if (foregroundCount == 1) {
                foregroundEvents.tryEmit(ForegroundEvent.FirstEnteringForeground(activity))
            }
        }
    }

    /**
     * Notification that the given Activity's lifecycle is about to
     * be stopped.
     *
     * @param activity Not `null`.
     */
    @Synchronized
    override fun onActivityStopped(activity: Activity) {

        ActivityLifecycleEvent(
            activityClass = activity.javaClass,
            event = Lifecycle.Event.ON_STOP
        ).also {
            lifecycleEvents.tryEmit(it)
        }

        // A stopped activity stops being current, unless another one already took its place.
        currentActivity.update { prev ->
            if (prev == activity) null else prev
        }

        if (activity !is UntrackedActivity) {
            updateForegroundCount(foregroundCount - 1)
            // Fires only on 1 -> 0. The reported activity is the last one to stop.
            if (foregroundCount == 0) {
                foregroundEvents.tryEmit(ForegroundEvent.LastEnteringBackground(activity))
            }
        }
    }
}
