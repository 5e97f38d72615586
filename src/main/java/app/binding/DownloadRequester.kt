/*
 * Passes the given url to the view model's download handler when requested.
 */
package app.binding

internal class DownloadRequester(
    private val viewModel: WebViewViewModel,
    private val url: String,
) {
    suspend fun request() = viewModel.downloadHandler.handle(url)
}
