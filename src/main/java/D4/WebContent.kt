package D4

import android.app.DownloadManager.Request
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class WebContentRequest(@JvmField val url: String)

/** Hands downloads to the system download manager. */
class DownloadManager(private val context: Context) {
    /** False when the system refuses the download. */
    fun startDownload(request: WebContentRequest): Boolean = try {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        manager.enqueue(
            Request(Uri.parse(request.url))
                .setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        )
        true
    } catch (error: RuntimeException) {
        false
    }
}

/** Web content handling for the app: links, downloads and the theme of web pages. */
class WebContentHandler(
    val scope: CoroutineScope,
    val locationProvider: Any?,
    val requestRegistry: u4.RequestRegistry,
    val activityLauncher: r5.ActivityLauncher,
    val contentRouter: S4.ContentRouter,
    val webSettings: Any?,
    val download: (WebContentRequest) -> Unit,
    val webCallback: Function2<*, *, *>,
    val isDarkTheme: () -> Boolean,
)
