/*
 * Inflates the web_view layout, a SwipeRefreshLayout root with a WebView inside it, and keeps both
 * views typed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import modolabs.kurogo.R;

/** Views of layout web_view. */
public final class WebViewBinding implements ViewBinding {
    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    private WebViewBinding(SwipeRefreshLayout refreshLayout, WebView webView) {
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }

    /**
     * Adds the inflated root to parent only when attachToParent is true, so the caller decides
     * attachment; parent must then be non-null.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The WebView field is null if the layout has no webView id.
        return new WebViewBinding((SwipeRefreshLayout) root, root.findViewById(R.id.webView));
    }
}
