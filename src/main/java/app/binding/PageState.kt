package app.binding

// State of the page shown: its url and its readable title.
data class PageState(val url: String?, val readable: String?)

data class ScriptRequest(val script: String)

class ErrorState

class Settings

class ScrollListener(viewModel: WebViewViewModel)

// Null when the string is null or blank.
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this
