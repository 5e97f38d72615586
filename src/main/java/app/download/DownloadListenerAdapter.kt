package app.download

import android.webkit.DownloadListener
import app.binding.DownloadRequestHandler

/**
 * Hands the url of every download the web view starts to [requestDownload].
 */
class DownloadListenerAdapter(private val requestDownload: DownloadRequestHandler) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        requestDownload(url)
    }
}
