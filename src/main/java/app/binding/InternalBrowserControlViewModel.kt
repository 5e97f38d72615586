package app.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.theme.BrowserControlState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of the internal browser controls.
 */
class InternalBrowserControlViewModel : ViewModel() {
    // Ordinals are read by InternalBrowserControlCollector, so the order must stay.
    enum class Action { BACK, FORWARD, OPEN_IN_EXTERNAL_BROWSER, RELOAD }

    // Clicks use tryEmit, so one buffered slot keeps a click from being dropped.
    @JvmField
    val actions = MutableSharedFlow<Action>(extraBufferCapacity = 1)

    val backEnabled = MutableLiveData(false)

    val forwardEnabled = MutableLiveData(false)

    val reloadEnabled = MutableLiveData(false)

    // The controls' colours; unset until one is given, the buttons keep the layout's colours.
    @JvmField
    val colors = MutableLiveData<BrowserControlState>()
}
