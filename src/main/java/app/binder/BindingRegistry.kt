package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.binding.BrowserControlViewModel
import app.binding.ContentScreenBinder
import app.binding.InternalBrowserControlViewModel
import app.binding.InternalBrowserControlViewModelBinder
import app.binding.ScreenViewModel
import app.binding.ScreenViewModelBinder
import app.binding.StatusBinder
import app.binding.StatusViewModel
import app.binding.WebViewBinder
import app.binding.WebViewViewModel
import app.databinding.BrowserControlBinding
import app.databinding.ContentScreenBinding
import app.databinding.ScreenBinding
import app.databinding.StatusBindingHolder
import app.databinding.WebViewBinding
import java.util.WeakHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import org.koin.core.component.KoinComponent

/**
 * Finds the binder and the binding of a view model by its class, and binds the view model into a
 * container view.
 */
class BindingRegistry : KoinComponent {
    private class Entry(
        val binder: KClass<out ViewBinder>,
        val inflate: (LayoutInflater, ViewGroup) -> ViewBinding,
    )

    private val entries = mapOf(
        WebViewViewModel::class.java to Entry(WebViewBinder::class) { inflater, parent -> WebViewBinding.inflate(inflater, parent, true) },
        StatusViewModel::class.java to Entry(StatusBinder::class) { inflater, parent -> StatusBindingHolder.inflate(inflater, parent, true) },
        ScreenViewModel::class.java to Entry(ContentScreenBinder::class) { inflater, parent -> ContentScreenBinding.inflate(inflater, parent, true) },
        BrowserControlViewModel::class.java to Entry(ScreenViewModelBinder::class) { inflater, parent -> ScreenBinding.inflate(inflater, parent, true) },
        InternalBrowserControlViewModel::class.java to Entry(InternalBrowserControlViewModelBinder::class) { inflater, parent -> BrowserControlBinding.inflate(inflater, parent, true) },
    )

    // The job of each container's current binding; binding the container again cancels it.
    private val jobs = WeakHashMap<ViewGroup, Job>()

    /**
     * Replaces the container's views with a new binding of [viewModel] and binds it in a child of
     * [scope]. A null view model, or one no binder is registered for, leaves the container empty.
     * Must run on the main thread.
     */
    fun bind(scope: CoroutineScope, container: ViewGroup, viewModel: ViewModel?): ViewBinding? {
        jobs.remove(container)?.cancel()
        container.removeAllViews()
        if (viewModel == null) return null
        val entry = entries.entries.firstOrNull { it.key.isInstance(viewModel) }?.value ?: return null
        val job = Job(scope.coroutineContext[Job])
        jobs[container] = job
        val binding = entry.inflate(LayoutInflater.from(container.context), container)
        getKoin().get<ViewBinder>(entry.binder, null, null).bind(scope + job, binding, viewModel)
        return binding
    }
}
