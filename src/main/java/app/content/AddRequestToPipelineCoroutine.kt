/*
 * Waits until the content pipeline has at least one tab pipeline, picks the one at pipelineIndex
 * and submits the request to its request queue. When forceRoot is set, it first suspends until
 * that pipeline's store reports ready. A pop-back request with a matcher is given popUpTo set to
 * the matching back-stack entry.
 */
package app.content

import D4.ContentPipeline
import kotlinx.coroutines.flow.first

internal class AddRequestToPipelineCoroutine(
    private val contentPipeline: ContentPipeline,
    private val pipelineIndex: Int,
    private val forceRoot: Boolean,
    private val request: LoginRequestState
) : SuspendLambda {
    override suspend fun run() {
        val pipelineState = contentPipeline.state
            .first { it.pipelines.isNotEmpty() }

        // An index past the end drops the request without submitting it; with two pipelines, index
        // 2 returns here.
        val target = pipelineState.pipelines.getOrNull(pipelineIndex) ?: return
        if (forceRoot) {
            target.store.ready
                .first { it }
        }

        val content = target.requests
        // A pop-back request is pointed at the newest matching entry of the back stack.
        val resolvedRequest = (request as? LoginRequestState)
            ?.let { current ->
                val popBack = current.presentation as? TabPresentation.PopBack ?: return@let null
                val matcher = popBack.matcher ?: return@let null
                val matchedItem = target.store.backStack.value
                    .lastOrNull { matcher(current, it) }
                    ?: return@let null
                current.copy(popUpTo = matchedItem)
            }
        content.submit(resolvedRequest ?: request)
    }
}
