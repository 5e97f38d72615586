package modolabs.kurogo.activity

import android.content.Intent
import activity.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.dependencies.AppComponent
import app.dependencies.DependenciesHolder
import modolabs.kurogo.application.KurogoApplication

/** Base of the app's screens: the activity tracker follows these, and they report their results. */
open class ModuleActivity : AppCompatActivity() {

    /** Hands every result to the app component's event flow, where the result flows filter it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val component = DependenciesHolder.INSTANCE.getDependencies(application as KurogoApplication)
        (component as AppComponent).eventFlow.tryEmit(ActivityResult(requestCode, resultCode, data))
    }
}
