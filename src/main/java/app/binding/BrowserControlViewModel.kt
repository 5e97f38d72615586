package app.binding

import androidx.lifecycle.ViewModel

/**
 * View model of a screen that shows one [content] view model.
 */
class BrowserControlViewModel(@JvmField val content: ViewModel) : ViewModel()
