package app.api

/** One link of the user menu: its page and where it opens ("modal", "login", else the tab). */
class MenuLink(val url: String?, val target: String?)
