/*
 * Listens for navigation requests that pass AllowedUrlFilter and shows a long transient message
 * for each one. The message carries an action that confirms that specific request through
 * NavigationConfirmAction. The handle of the shown message is stored on the view model as its
 * active dialog.
 */
package app.binding

import app.message.TransientMessageHelper
import app.navigation.NavigationRequest
import kotlinx.coroutines.flow.FlowCollector
import modolabs.kurogo.R

/**
 * Shows a confirmation message for each navigation request that passes [AllowedUrlFilter].
 */
internal class WebViewEventCoroutine(
    private val viewModel: WebViewViewModel,
) {
    /**
     * Collection suspends for as long as the navigation request flow stays active, so the caller's
     * coroutine stays busy until then.
     */
    suspend operator fun invoke() {
        viewModel
            .navigationRequests
            .collect(
                AllowedUrlFilter(
                    FlowCollector<NavigationRequest> { value ->
                        val resources = viewModel.resourceProvider

                        // The action wraps the request value itself, so confirming it acts on this
                        // request even if newer requests arrive later.
                        val action = TransientMessageHelper.Action(
                            resources.getString(R.string.content_updated_action),
                            NavigationConfirmAction(viewModel, value),
                        )

                        val helper = viewModel.transientMessageHelper
                        val text = resources.getString(R.string.content_updated)
                        val message = TransientMessageHelper.Message(
                            text,
                            TransientMessageHelper.LongDuration,
                            action,
                            18,
                        )

                        // Each new message overwrites the previous handle, so only the most recent
                        // one stays reachable through activeDialog.
                        viewModel.activeDialog = helper.show(message)
                    },
                    viewModel,
                )
            )
    }
}
