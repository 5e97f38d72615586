package app.util

/** The key credentials for a login address are saved under; one key per host. */
fun credentialKey(url: String?): String = "credentials:" + (url?.let { android.net.Uri.parse(it).host } ?: "")
