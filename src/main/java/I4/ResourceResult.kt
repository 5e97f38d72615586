package I4

sealed class ResourceResult {
    /** A resource that could not be had; messageRes is the string to show, null for none. */
    class Failure(@JvmField val messageRes: Int?) : ResourceResult()
}
