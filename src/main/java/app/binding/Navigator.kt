package app.binding

import app.content.ContentSource
import app.content.LoginRequestState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands content requests on to whoever collects [navigationEvents].
 */
class Navigator : ContentSource {
    private val requests = MutableSharedFlow<LoginRequestState>(extraBufferCapacity = Channel.UNLIMITED)

    @JvmField
    val navigationEvents: SharedFlow<LoginRequestState> = requests.asSharedFlow()

    operator fun invoke(request: LoginRequestState) {
        requests.tryEmit(request)
    }

    // Requests are emitted as they come; there is nothing to start.
    override fun start() = Unit
}
