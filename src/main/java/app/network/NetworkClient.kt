package app.network

import java.net.CookieManager
import java.net.CookieStore

/** The app's own HTTP client state: the cookies it keeps. */
class NetworkClient {
    val cookieStore: CookieStore = CookieManager().cookieStore
}
