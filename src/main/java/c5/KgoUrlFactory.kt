/*
 * Turns a URL string into a TabAction, giving null wherever TabAction.parse does.
 */
package c5

import app.tabs.TabAction

object KgoUrlFactory {
    fun create(url: String): TabAction? = TabAction.parse(url)
}
