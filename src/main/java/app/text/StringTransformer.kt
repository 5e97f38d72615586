package app.text

/** Cleans text taken from a page: surrounding white space is dropped. */
class StringTransformer {
    fun transform(value: String): String = value.trim()
}
