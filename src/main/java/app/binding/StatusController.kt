package app.binding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the status shown over the screen; null while none is shown.
 */
open class StatusController : ViewModel() {
    @JvmField
    val status = MutableStateFlow<StatusViewModel?>(null)
}
