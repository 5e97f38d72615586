package app.binding

import app.navigation.NavigationRequest

// Opens the requested url when the user confirms the message.
class NavigationConfirmAction(
    private val viewModel: WebViewViewModel,
    private val request: NavigationRequest,
) : () -> Unit {
    override fun invoke() = viewModel.openContent(request.url)
}
