package f5

/** Hands on the credential of the current login workflow, read on each call. */
class CredentialProvider(private val source: () -> String?) {
    val credential: String? get() = source()
}
