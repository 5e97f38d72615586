package app.binding

internal class ScrollToTop(
    private val viewModel: WebViewViewModel,
) {
    /**
     * The channel has no replay, so a scroll emitted while nothing collects scrollReset is lost.
     */
    suspend fun scroll() = viewModel.scrollToTopChannel.emit(Unit)
}
