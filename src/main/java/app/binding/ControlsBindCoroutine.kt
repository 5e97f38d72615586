package app.binding

import androidx.lifecycle.ViewModel
import app.binder.BindingRegistry
import app.databinding.ContentScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

/**
 * Binds each new browser controls view model into the controls container; null empties it.
 */
class ControlsBindCoroutine(
    private val binding: ContentScreenBinding,
    private val binder: ContentScreenBinder,
) : suspend (ViewModel?) -> Unit {
    override suspend fun invoke(value: ViewModel?) {
        val registry = (binder.bindingRegistry as Lazy<*>).value as BindingRegistry
        registry.bind(CoroutineScope(coroutineContext), binding.controlsContainer, value)
    }
}
