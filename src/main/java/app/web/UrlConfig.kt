package app.web

/**
 * The server URL and the launch URL in use. Not a data class: every config emitted counts as new,
 * even with the same URLs.
 */
class UrlConfig(val url: String?, val launchUrl: String?)
