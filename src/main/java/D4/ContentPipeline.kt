package D4

import app.content.AddRequestToPipelineCoroutine
import app.content.LoginRequestState
import app.content.MultiState
import app.localization.ResourceProvider
import app.stack.ContentStackManager
import app.tabs.TabPipeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import modolabs.kurogo.content.stack.ContentRequestViewModel

/**
 * The content tabs: one pipeline per tab and which of them is selected.
 */
class ContentPipeline(scope: CoroutineScope, resourceProvider: ResourceProvider) {
    /** Runs one coroutine at a time, in launch order: a reset launched before a request ends first. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val scope: CoroutineScope = scope + Dispatchers.Default.limitedParallelism(1)

    private val mutableState = MutableStateFlow(MultiState(emptyList(), 0))
    val state: StateFlow<MultiState> = mutableState.asStateFlow()

    /** The entry shown on top of the selected pipeline, as the selection and its stack change. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val selectedContent: Flow<ContentRequestViewModel?> =
        state.flatMapLatest { it.selectedTab()?.store?.content ?: flowOf(null) }

    @JvmField val workflowState = MutableStateFlow<LoginWorkflowState?>(null)

    lateinit var tabFactory: ContentStackManager

    /** Takes every pipeline back to its root. */
    suspend fun resetPipelines() {
        state.value.pipelines.forEach { it.store.popToRoot() }
    }

    fun addContentRequest(request: LoginRequestState) = addContentRequestToPipelineAtCurrentIndex(request, false)

    fun addContentRequestToPipelineAtCurrentIndex(request: LoginRequestState, forceRoot: Boolean) {
        scope.launch(block = AddRequestToPipelineCoroutine(this, state.value.selectedIndex, forceRoot, request))
    }

    /** The selection stays where it was unless the new list is too short for it. */
    suspend fun replacePipelines(pipelines: List<TabPipeline>) {
        mutableState.update { MultiState(pipelines, if (it.selectedIndex < pipelines.size) it.selectedIndex else 0) }
    }

    /** Selects pipeline [index]; with [toRoot] it also goes back to its root, reloaded if [reload]. */
    suspend fun showPipeline(index: Int, toRoot: Boolean, reload: Boolean) {
        val pipeline = state.value.pipelines.getOrNull(index) ?: return
        mutableState.update { it.copy(selectedIndex = index) }
        if (toRoot) {
            resetToRoot(pipeline, reload)
        }
    }

    suspend fun resetToRoot(pipeline: TabPipeline, reload: Boolean) {
        pipeline.store.popToRoot()
        if (reload) {
            pipeline.controller.reload()
        }
    }

    companion object {
        /** Router events go to the selected pipeline. */
        @JvmStatic
        fun dispatch(pipeline: ContentPipeline, event: PipelineEvent) =
            pipeline.addContentRequestToPipelineAtCurrentIndex(event.request, event.forceRoot)
    }
}

class PipelineEvent(val request: LoginRequestState, val forceRoot: Boolean = false)
