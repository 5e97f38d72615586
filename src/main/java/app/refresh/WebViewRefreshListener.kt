package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.WebViewViewModel

/**
 * Pull to refresh opens the current content again, in its place.
 */
class WebViewRefreshListener(private val viewModel: WebViewViewModel) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = viewModel.openContent(replace = true)
}
