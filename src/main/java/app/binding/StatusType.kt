package app.binding

/**
 * What the status overlay shows: nothing, the error message, or the progress indicator.
 */
sealed class StatusType {
    object Hidden : StatusType()

    object Error : StatusType()

    object Loading : StatusType()

    companion object {
        // A blank status shows neither message nor progress.
        val Blank: StatusType get() = Hidden
    }
}
