package app.modal

import base.TrackedActivity

// Other names the sources use for the same classes.
typealias ContentRequest = app.content.LoginRequestState
typealias ContentRequestBinder = app.tabs.TabPipeline
typealias SiteConfigFlow = app.flow.MappedFlow<app.config.SiteConfig>
typealias ViewModelUpdatesFlow = app.flow.MappedFlow<modolabs.kurogo.content.stack.ContentRequestViewModel>
typealias ModalDependenciesRegistry = app.presenter.PresenterHost
typealias ContentRequestPipelineCreator = app.stack.ContentStackManager
typealias ContentRequestViewModelLookup = app.request.RequestState
typealias ContentRequestErrorHandler = app.dialog.DialogPresenter
typealias ContentRequestRunner<A, B> = app.content.ContentErrorHandler
typealias ActivityProvider = suspend () -> TrackedActivity
typealias ShowErrorAction = () -> Unit
