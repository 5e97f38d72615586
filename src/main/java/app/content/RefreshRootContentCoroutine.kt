package app.content

internal class RefreshRootContentCoroutine(
    private val multi: Multi
) : SuspendLambda {
    override suspend fun run() {
        multi.showPipeline(0, true, true)

        // Every pipeline except the selected one is reset to its root.
        multi.state.value.pipelines.forEachIndexed { index, pipeline ->
            if (index != multi.state.value.selectedIndex) {
                multi.resetToRoot(pipeline, true)
            }
        }
    }
}
