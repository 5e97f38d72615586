package app.web

/** How a login request is shown: its URL, the callback URL and whether it replaces the page. */
class LoginRequestConfig(
    val url: String? = null,
    val callbackUrl: String? = null,
    val replace: Boolean = false
) {
    /**
     * Java form with a default mask: bit 1 defaults callbackUrl, bit 3 defaults replace. The third
     * value is not kept.
     */
    constructor(url: String?, callbackUrl: String?, unused: Any?, replace: Boolean, mask: Int) : this(
        url,
        if (mask and 2 != 0) null else callbackUrl,
        if (mask and 8 != 0) false else replace
    )
}
