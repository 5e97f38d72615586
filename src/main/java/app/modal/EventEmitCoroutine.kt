/*
 * Emits one Unit on the presenter's event channel from a coroutine.
 */
package app.modal

class EventEmitCoroutine(private val presenter: ModalContentPresenter) {
    suspend fun run() = presenter.eventChannel.emit(Unit)
}
