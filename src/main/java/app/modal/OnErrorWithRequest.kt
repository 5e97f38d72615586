/*
 * Passes an error to the dialog's error handler; its callback runs the error action, then
 * dismisses the dialog if the back stack is empty.
 */
package app.modal

class OnErrorWithRequest(
    private val fragment: ContentDialogFragment,
    private val error: Throwable,
    private val onErrorAction: ShowErrorAction
) {
    suspend fun run() {
        fragment.modalDependencies.contentRequestErrorHandler.handle(error) {
            onErrorAction()
            // Close the dialog once nothing is left to show
            if (fragment.viewModel().controller.backStack.size.value == 0) {
                fragment.dismiss()
            }
        }
    }
}
