/*
 * Holds two helpers the app's Robolectric tests share, and checks that starting the application
 * gives one component that every caller receives, along with a Koin graph of shared binders and a
 * new ApiClient for each lookup. componentOf reuses the held component only when it belongs to
 * this test's application. Otherwise it stops Koin and reruns onCreate. waitUntil is the polling
 * loop that tests use to await asynchronous results.
 */
package modolabs.kurogo.application

import android.os.Looper
import android.view.View
import app.activity.HostActivity
import app.api.ApiClient
import app.binder.BindingRegistry
import app.binder.ScreenBinderFactory
import app.dependencies.DependenciesHolder
import app.dependencies.EntryPointDependenciesImpl
import app.service.ServiceImplOne
import app.service.ServiceImplTwo
import modolabs.kurogo.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The component of the test's application; one left by an earlier test is replaced. */
internal fun componentOf(app: KurogoApplication): EntryPointDependenciesImpl {
    // Compared by identity: each test gets its own application, so a component holding another
    // instance comes from an earlier test.
    if (DependenciesHolder.component?.context !== app) {
        DependenciesHolder.component = null
        // onCreate starts Koin again, and starting Koin while it is already running fails.
        stopKoin()
        app.onCreate()
    }
    return DependenciesHolder.component
}

/** Runs the main looper until [done] holds, for at most ten seconds. */
internal fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // After ten seconds the check throws an IllegalStateException that names what was awaited.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        // Idling runs the main looper's queued tasks; the sleep gives background threads time to
        // post more.
        Thread.sleep(5)
    }
}

/** The application starts Koin and the one app component. */
@RunWith(RobolectricTestRunner::class)
class KurogoApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as KurogoApplication

    private fun component() = componentOf(app)

    @After
    fun forgetComponent() {
        // Cleared so the next test builds its own component.
        DependenciesHolder.component = null
    }

    @Test
    fun oneStartedComponentServesEveryCaller() {
        val component = component()
        assertSame(app, KurogoApplication.instance)
        assertSame(component, DependenciesHolder.INSTANCE.getDependencies(app))
        // True only once the component's start has run.
        assertTrue(component.contentStarted.isInitialized())
    }

    @Test
    fun koinProvidesSingleBindersAndNewApiClients() {
        component()
        val koin = GlobalContext.get()
        for (type in listOf(BindingRegistry::class, ScreenBinderFactory::class, ServiceImplOne::class, ServiceImplTwo::class)) {
            // Each of these types resolves to the same instance every time.
            assertSame(koin.get<Any>(type), koin.get<Any>(type))
        }
        // The API client is a new instance on each lookup.
        assertNotSame(koin.get<ApiClient>(), koin.get<ApiClient>())
        // The host activity binds its content screen through the registry and the screen's binder.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<View>(R.id.contentContainer))
    }
}
