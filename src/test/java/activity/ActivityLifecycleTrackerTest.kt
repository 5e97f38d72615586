/*
 * Robolectric tests of ActivityLifecycleTracker that build activities without running their
 * lifecycle and call the tracker's callbacks directly, so the tracker sees only the events each
 * test feeds it. They check which activities count toward the foreground and which can become the
 * current activity.
 */
package activity

import activity.ActivityLifecycleTracker.ForegroundEvent.FirstEnteringForeground
import activity.ActivityLifecycleTracker.ForegroundEvent.LastEnteringBackground
import android.app.Activity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import modolabs.kurogo.activity.ModuleActivity
import app.dependencies.DependenciesHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {
    /**
     * A ModuleActivity that also carries the UntrackedActivity marker, so the tests can tell
     * marker handling apart from activity type.
     */
    class Untracked : ModuleActivity(), UntrackedActivity

    private val tracker = ActivityLifecycleTracker()
    /**
     * get() creates each activity without moving it through any lifecycle state.
     */
    private val tracked = Robolectric.buildActivity(ModuleActivity::class.java).get()
    private val other = Robolectric.buildActivity(ModuleActivity::class.java).get()
    private val plain = Robolectric.buildActivity(Activity::class.java).get()
    private val untracked = Robolectric.buildActivity(Untracked::class.java).get()

    // The application builds the one component; the next test's application must build its own.
    @After
    fun forgetComponent() {
        DependenciesHolder.component = null
    }

    @Test
    fun everyStartedActivityButAnUntrackedOneCountsForTheForeground() {
        val foreground = mutableListOf<Any>()
        val lifecycle = mutableListOf<ActivityLifecycleEvent>()
        // Unconfined starts both collectors at once, so they are subscribed before the first
        // callback below fires.
        val jobs = listOf(
            GlobalScope.launch(Dispatchers.Unconfined) { tracker.foregroundEventFlow.collect { foreground += it } },
            GlobalScope.launch(Dispatchers.Unconfined) { tracker.eventFlow.collect { lifecycle += it } },
        )
        // An untracked start adds a lifecycle event but no foreground event; the plain Activity's
        // start then raises FirstEnteringForeground.
        tracker.onActivityStarted(untracked)
        tracker.onActivityStarted(plain)
        tracker.onActivityStarted(tracked)
        tracker.onActivityStopped(untracked)
        tracker.onActivityStopped(plain)
        // Still foreground after two stops, because the tracked activity is still started.
        assertTrue(tracker.isForegroundFlow.value)
        tracker.onActivityStopped(tracked)
        jobs.forEach { it.cancel() }
        assertFalse(tracker.isForegroundFlow.value)
        // Only two foreground events: the first counted start and the last counted stop.
        assertEquals(listOf(FirstEnteringForeground(plain), LastEnteringBackground(tracked)), foreground)
        assertEquals(ActivityLifecycleEvent(Untracked::class.java, Lifecycle.Event.ON_START), lifecycle.first())
        // Six events are three starts plus three stops, untracked activity included, and the first
        // is Untracked's ON_START.
        assertEquals(6, lifecycle.size)
    }

    @Test
    fun onlyLiveTrackedActivitiesBecomeCurrent() {
        // Creating a tracked activity makes it current before it has even started.
        tracker.onActivityCreated(tracked, null)
        assertSame(tracked, tracker.currentActivityFlow.value)
        tracker.onActivityStarted(other)
        tracker.onActivityStopped(tracked)
        tracker.onActivityDestroyed(tracked)
        // Neither the resumed untracked activity nor the started plain Activity replaces other as
        // current.
        tracker.onActivityResumed(untracked)
        tracker.onActivityStarted(plain)
        // Once finishing, a resumed tracked activity is skipped, so other stays current; stopping
        // other leaves no current activity.
        tracked.finish()
        tracker.onActivityResumed(tracked)
        assertSame(other, tracker.currentActivityFlow.value)
        tracker.onActivityStopped(other)
        assertNull(tracker.currentActivityFlow.value)
    }
}
