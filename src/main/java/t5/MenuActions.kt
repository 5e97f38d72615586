package t5

import app.api.MenuLink
import app.content.LoginRequestState
import app.tabs.TabAction
import app.web.LoginRequestConfig

/**
 * Opens a menu link's page: in the content modal, in the secondary modal, or in the content
 * pipeline at its current tab.
 */
class MenuActions(
    private val showInContentModal: (LoginRequestState) -> Unit,
    private val showInSecondaryModal: (LoginRequestState) -> Unit,
    private val addToPipeline: (LoginRequestState) -> Unit
) {
    /** A link whose url gives no tab action opens nothing. */
    fun onClickMenuLink(link: MenuLink) {
        val url = link.url ?: return
        val action = TabAction.parse(url) ?: return
        val request = LoginRequestState(action, LoginRequestConfig(url))
        when (link.target) {
            "modal" -> showInContentModal(request)
            "login" -> showInSecondaryModal(request)
            else -> addToPipeline(request)
        }
    }
}
