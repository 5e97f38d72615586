package modolabs.kurogo.application

import android.app.Application
import app.dependencies.AppModules
import app.dependencies.DependenciesHolder
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class KurogoApplication : Application() {

    companion object {
        /** Set in onCreate, before anything else runs. */
        lateinit var instance: KurogoApplication
    }

    /**
     * Starts Koin with the app's modules, then creates the app component and starts it. Koin, like
     * the component, is started once per process.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(AppModules.allModules) }
        }
        DependenciesHolder.INSTANCE.getDependencies(this).startApp()
    }
}
