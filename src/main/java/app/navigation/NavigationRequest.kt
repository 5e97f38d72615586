package app.navigation

/** A request to navigate to [url]. */
class NavigationRequest(val url: String?)
