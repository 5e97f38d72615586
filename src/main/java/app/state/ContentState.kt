package app.state

/**
 * Wraps a value that is to be handled once: [getContent] gives it the first time and null after.
 */
class ContentState<T>(private val content: T) {
    private var handled = false

    fun getContent(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
