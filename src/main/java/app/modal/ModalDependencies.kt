package app.modal

import app.config.SiteConfig
import app.content.ContentErrorHandler
import app.dialog.DialogPresenter
import app.request.RequestState
import app.tabs.TabPipeline
import kotlinx.coroutines.flow.StateFlow

/** What a modal dialog fragment needs from its presenter, kept in the registry under its id. */
class ModalDependencies(
    val siteConfig: StateFlow<SiteConfig?>,
    val binder: TabPipeline,
    val contentRequestErrorHandler: DialogPresenter,
    val onAttached: () -> Unit,
    val onLookupReset: () -> Unit,
    val onEvent: () -> Unit,
    val contentRequestRunner: ContentErrorHandler,
    val contentRequestViewModelLookup: RequestState,
    val isModalAllowed: () -> Boolean,
)

sealed class LookupEvent {
    object Reset : LookupEvent()
}
