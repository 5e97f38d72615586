/*
 * Shows the first pipeline, then resets every pipeline other than the selected one to its root.
 */
package app.content

import D4.ContentPipeline

internal class RefreshRootContentCoroutine(
    private val contentPipeline: ContentPipeline
) : SuspendLambda {
    override suspend fun run() {
        contentPipeline.showPipeline(0, true, true)

        contentPipeline.state.value.pipelines.forEachIndexed { index, pipeline ->
            if (index != contentPipeline.state.value.selectedIndex) {
                contentPipeline.resetToRoot(pipeline, true)
            }
        }
    }
}
