package app.binding

import app.tabs.TabAction

object Routes {
    // Null when the url names no route.
    fun findRoute(url: String?): TabAction? = TabAction.parse(url)
}
