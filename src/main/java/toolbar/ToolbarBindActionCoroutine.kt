/*
 * Performs the action of whichever toolbar view model is current when invoked.
 */
package toolbar

import kotlinx.coroutines.flow.StateFlow

class ToolbarBindActionCoroutine(
    private val viewModelState: StateFlow<ToolbarViewModel>,
) {
    suspend fun invoke() {
        viewModelState.value.action.perform()
    }
}
