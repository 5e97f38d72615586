package app.modal

import modolabs.kurogo.activity.ModuleActivity

// Short names for the function and flow types the modal code passes around.
typealias SiteConfigFlow = app.flow.MappedFlow<app.config.SiteConfig>
typealias ViewModelUpdatesFlow = app.flow.MappedFlow<modolabs.kurogo.content.stack.ContentRequestViewModel>
typealias ActivityProvider = suspend () -> ModuleActivity
typealias ShowErrorAction = () -> Unit
