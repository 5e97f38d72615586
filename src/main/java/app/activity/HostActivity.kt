package app.activity

import android.os.Bundle
import android.view.ViewGroup
import activity.EdgeToEdgeCoroutine
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.binder.BindingRegistry
import app.dependencies.DependenciesHolder
import app.dependencies.EntryPointDependencies
import kotlinx.coroutines.launch
import modolabs.kurogo.activity.ModuleActivity
import modolabs.kurogo.application.KurogoApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The launcher activity: it starts the app and shows the content screen. */
class HostActivity : ModuleActivity(), KoinComponent {

    private val dependencies: EntryPointDependencies
        get() = DependenciesHolder.INSTANCE.getDependencies(application as KurogoApplication)

    /**
     * The status controller is the content screen's view model: the registry inflates the content
     * screen for it into the window's content view. While the activity lives, a shown status sets
     * the status-bar icons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dependencies = dependencies
        dependencies.startApp()
        val statusController = dependencies.statusController
        get<BindingRegistry>().bind(
            lifecycleScope,
            ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content),
            statusController
        )
        lifecycleScope.launch {
            EdgeToEdgeCoroutine(statusController, this@HostActivity).run()
        }
    }

    override fun onResume() {
        super.onResume()
        dependencies.handleResume()
    }
}
