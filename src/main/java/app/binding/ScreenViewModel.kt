package app.binding

import androidx.lifecycle.ViewModel
import app.toolbar.ToolbarState
import kotlinx.coroutines.flow.MutableStateFlow
import toolbar.SearchController

/**
 * View model of the content screen: the status, title, toolbar, content, browser controls and error
 * shown in it.
 */
class ScreenViewModel : StatusController() {
    @JvmField
    val title = MutableStateFlow<ScreenViewModelBinder?>(null)

    // Null hides the toolbar.
    @JvmField
    val toolbar = MutableStateFlow<ToolbarState?>(null)

    @JvmField
    val content = MutableStateFlow<ViewModel?>(null)

    // The browser controls of the content; null while the content is not web content.
    @JvmField
    val controls = MutableStateFlow<ViewModel?>(null)

    @JvmField
    val errors = MutableStateFlow<ViewModel?>(null)

    @JvmField
    val controller: Lazy<SearchController> = lazy { SearchController() }
}
