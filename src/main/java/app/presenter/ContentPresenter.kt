package app.presenter

import app.config.SiteConfig
import app.content.ContentErrorHandler
import app.dialog.DialogPresenter
import app.modal.ActivityProvider
import app.modal.ModalContentPresenter
import app.modal.ModalDependencies
import app.request.RequestState
import app.stack.ContentStackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The name the component uses for a modal content presenter. */
class ContentPresenter(
    scope: CoroutineScope,
    host: PresenterHost,
    siteConfig: StateFlow<SiteConfig?>,
    dialogPresenter: DialogPresenter,
    activityProvider: ActivityProvider,
    stackManager: ContentStackManager,
    errorHandler: ContentErrorHandler,
    lookup: RequestState,
    isModalAllowed: () -> Boolean,
) : ModalContentPresenter(
    scope, host, siteConfig, dialogPresenter, activityProvider, stackManager, errorHandler, lookup, isModalAllowed,
)

/** Holds each modal's dependencies under the id its dialog fragment gets in its arguments. */
open class PresenterHost {
    val dependencies: MutableMap<String, ModalDependencies> = java.util.concurrent.ConcurrentHashMap()
}
