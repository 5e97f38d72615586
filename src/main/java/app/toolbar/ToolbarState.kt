package app.toolbar

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the toolbar shown over a content screen; [state] carries what the screen body shows
 * below it (null: nothing yet).
 */
class ToolbarState {
    val state = MutableStateFlow<Any?>(null)
}
