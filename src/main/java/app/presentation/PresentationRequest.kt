package app.presentation

import kotlinx.coroutines.flow.MutableStateFlow

enum class PresentationTarget { Main, Login }

/** Asks for [target] to be shown. */
class PresentationRequest(val target: PresentationTarget)

/** The latest presentation request; whoever shows the app's screens follows [requests]. */
class MainPresenter {
    val requests = MutableStateFlow<PresentationRequest?>(null)
}
