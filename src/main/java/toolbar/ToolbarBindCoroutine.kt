/*
 * Holds the binder's view models as a StateFlow in the scope and, for each toolbar event, performs
 * the then-current model's action.
 */
package toolbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class ToolbarBindCoroutine(
    private val binder: ToolbarViewModelBinder,
    private val scope: CoroutineScope,
    private val binding: ToolbarBinding,
) {
    suspend fun invoke() {
        // stateIn without an initial value suspends until the first view model arrives, so toolbar
        // events are subscribed only after that.
        val viewModelState = binder.viewModels.stateIn(scope)

        binding.toolbar.toolbarEvents().onEach {
            ToolbarBindActionCoroutine(viewModelState).invoke()
        }.launchIn(scope)
    }
}
