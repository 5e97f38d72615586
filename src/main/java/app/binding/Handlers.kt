package app.binding

// Gives the sheet a content request opened from the view model is shown in; null for none.
fun interface SheetProvider {
    operator fun invoke(viewModel: WebViewViewModel): Any?
}

interface ShowErrorHandler {
    suspend fun handle(url: String)
}

fun interface DownloadRequestHandler {
    operator fun invoke(url: String)
}

interface DialogHandle {
    fun dismiss()
}
