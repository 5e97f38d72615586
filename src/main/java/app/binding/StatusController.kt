package app.binding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the status shown over the screen; null while none is shown.
 */
open class StatusController : ViewModel() {
    @JvmField
    val status = MutableStateFlow<StatusViewModel?>(null)

    // The same flow under the name the activity reads.
    val statusViewModel: StateFlow<StatusViewModel?> get() = status
}
