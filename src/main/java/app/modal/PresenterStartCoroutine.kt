/*
 * Emits a Reset lookup event on the presenter's request-state events.
 */
package app.modal

class PresenterStartCoroutine(private val presenter: ModalContentPresenter) {
    suspend fun run() {
        presenter.contentRequestViewModelLookup.run {
            events.emit(LookupEvent.Reset)
        }
    }
}
