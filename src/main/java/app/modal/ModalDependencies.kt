package app.modal

import app.api.SiteConfigValue
import kotlinx.coroutines.flow.StateFlow

/** What a modal dialog fragment needs from its presenter, kept in the registry under its id. */
class ModalDependencies(
    val siteConfig: StateFlow<SiteConfigValue?>,
    val binder: ContentRequestBinder,
    val contentRequestErrorHandler: ContentRequestErrorHandler,
    val onAttached: () -> Unit,
    val onLookupReset: () -> Unit,
    val onEvent: () -> Unit,
    val contentRequestRunner: ContentRequestRunner<*, *>,
    val contentRequestViewModelLookup: ContentRequestViewModelLookup,
    val isModalAllowed: () -> Boolean,
)

sealed class LookupEvent {
    object Reset : LookupEvent()
}
