package e5

import android.content.Context

/** Who is calling: this app's package and version, and the client id of its settings. */
class ClientInfo(val packageName: String, val version: String?, val clientId: String?) {
    object Factory {
        @JvmStatic
        fun create(context: Context, config: MetaDataConfig): ClientInfo = ClientInfo(
            packageName = context.packageName,
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            clientId = config.getString("client_id")
        )
    }
}
