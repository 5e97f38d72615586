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
    val pipelineScope: CoroutineScope,
    val viewModelFactory: (Boolean, String?) -> ContentStack,
    val pipelineInputFactory: (ContentStack) -> StackParts,
    val createPipeline: (ContentStack, TabAction?) -> StackPipeline,
    val viewModelLookup: RequestState,
    unrequestState: RequestState,
    val handleUpdate: (StackPipeline, RequestState, ContentRequestViewModel) -> Unit,
)
