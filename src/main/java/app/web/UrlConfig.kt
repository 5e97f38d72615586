package app.web

/** The server URL and the launch URL in use. */
data class UrlConfig(val url: String?, val launchUrl: String?)
