package app.report

import app.binding.ErrorState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Takes the errors of one web view and passes them to whoever collects [errors] at the time.
 */
class ErrorReporter {
    @JvmField
    val errors = ErrorFlow()

    fun report(error: ErrorState) {
        errors.events.tryEmit(error)
    }

    class ErrorFlow {
        val events = MutableSharedFlow<ErrorState>(extraBufferCapacity = 1)
    }
}
