package app.binding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.viewbinding.ViewBinding
import app.binder.BindingScope
import app.binder.ViewBinder
import app.databinding.BrowserControlBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds the internal browser controls: back, forward and refresh send their actions and are
 * enabled while these can run, share opens the current page outside the app, and the colours
 * follow the controls' colour state.
 */
class InternalBrowserControlViewModelBinder : ViewBinder {
    override fun bind(coroutineScope: CoroutineScope, viewBinding: ViewBinding, viewModel: ViewModel) {
        val binding = viewBinding as BrowserControlBinding
        val controls = viewModel as InternalBrowserControlViewModel
        listOf(
            Triple(binding.backButton, InternalBrowserControlViewModel.Action.BACK, controls.backEnabled),
            Triple(binding.forwardButton, InternalBrowserControlViewModel.Action.FORWARD, controls.forwardEnabled),
            Triple(binding.refreshButton, InternalBrowserControlViewModel.Action.RELOAD, controls.reloadEnabled),
        ).forEach { (button, action, enabled) ->
            button.setOnClickListener { controls.actions.tryEmit(action) }
            enabled.asFlow().onEach { button.isEnabled = it }.launchIn(coroutineScope)
        }
        binding.shareButton.setOnClickListener(OpenInBrowserClickListener(controls))
        BindingScope.observe(controls.colors, coroutineScope, BrowserControlTintCoroutine(binding, null))
    }
}
