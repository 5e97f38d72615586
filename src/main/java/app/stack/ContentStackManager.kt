package app.stack

import app.request.RequestState
import app.tabs.TabAction
import kotlinx.coroutines.CoroutineScope
import modolabs.kurogo.content.stack.ContentRequestViewModel
import modolabs.kurogo.content.stack.ContentStack
import modolabs.kurogo.content.stack.StackParts
import modolabs.kurogo.content.stack.StackPipeline

/**
 * Builds content pipelines: a stack for (isModal, tabId), its parts, the pipeline over them, and
 * how each update of the stack is shown.
 */
class ContentStackManager(
    val scope: CoroutineScope,
    val storeProvider: (Boolean, String?) -> ContentStack,
    val componentsProvider: (ContentStack) -> StackParts,
    val createContent: (ContentStack, TabAction?) -> StackPipeline,
    val presenter: RequestState,
    unrequestState: RequestState,
    val handleUpdate: (StackPipeline, RequestState, ContentRequestViewModel) -> Unit,
) {
    val pipelineScope: CoroutineScope get() = scope
    val viewModelFactory: (Boolean, String?) -> ContentStack get() = storeProvider
    val pipelineInputFactory: (ContentStack) -> StackParts get() = componentsProvider
    val createPipeline: (ContentStack, TabAction?) -> StackPipeline get() = createContent
    val viewModelLookup: RequestState get() = presenter
}
