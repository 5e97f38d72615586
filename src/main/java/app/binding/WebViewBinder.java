/*
 * Binds a web view screen. It enables pull-to-refresh from the page options, loads any initial
 * HTML, applies WebSettings, and starts observers that push loading state, page content, chrome
 * client, API results, the interception handler, HTML reloads, theme background and scroll resets
 * into the view. It also restores the saved vertical scroll and reports web view events back to
 * the view model. It forwards errors when an error reporter with an error flow is present. Every
 * observer lives as long as the coroutine scope.
 */
package app.binding;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binder.BindingScope;
import app.binder.ViewBinder;
import app.binder.WebViewEventsFlow;
import app.config.UserAgentProvider;
import app.content.HtmlContent;
import app.databinding.WebViewBinding;
import app.download.DownloadListenerAdapter;
import app.flow.MappedFlow;
import app.flow.SourceFlow;
import app.page.PageOptions;
import app.refresh.WebViewRefreshListener;
import app.report.ErrorReporter;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class WebViewBinder implements ViewBinder {

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        WebViewBinding webViewBinding = (WebViewBinding) viewBinding;
        WebViewViewModel webViewViewModel = (WebViewViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(webViewBinding, "binding");
        Intrinsics.checkNotNullParameter(webViewViewModel, "viewModel");
        SwipeRefreshLayout refreshLayout = webViewBinding.refreshLayout;
        PageOptions pageOptions = webViewViewModel.content != null ? webViewViewModel.content.options : null;
        // Pull-to-refresh is on only when the content and its options exist and pullToRefresh is
        // true; with no content it stays disabled. The refresh listener is set either way.
        refreshLayout.setEnabled(pageOptions != null && pageOptions.pullToRefresh);
        webViewBinding.refreshLayout.setOnRefreshListener(new WebViewRefreshListener(webViewViewModel));
        BindingScope.observe(webViewViewModel.loading, coroutineScope, new LoadingBindCoroutine(webViewBinding, null));
        WebView webView = webViewBinding.webView;
        HtmlContent htmlContent = webViewViewModel.content;
        if (htmlContent != null) {
            String baseUrl = htmlContent.baseUrl;
            String data = htmlContent.data;
            String mimeType = htmlContent.mimeType;
            String encoding = htmlContent.encoding;
            // Null data loads as an empty page rather than being skipped. The base URL also serves
            // as the history URL.
            webView.loadDataWithBaseURL(baseUrl, data == null ? "" : data, mimeType, encoding, baseUrl);
        }
        BindingScope.observe(webViewViewModel.pageContent, coroutineScope, new PageContentBindCoroutine(webViewBinding, null));
        BindingScope.observe(webViewViewModel.chromeClient, coroutineScope, new ChromeClientBindCoroutine(webViewBinding, null));
        WebSettings webSettings = webViewBinding.webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // A wide viewport together with overview mode lays the page out at its declared viewport
        // width and zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Compatibility mode lets a secure page load some insecure subresources, as the WebView
        // decides, instead of allowing or blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setUserAgentString(UserAgentProvider.get());
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        webSettings.setDisplayZoomControls(false);
        DownloadRequestHandler requestDownload = webViewViewModel.requestDownload;
        // Throws before any download listener is set if the view model has no download handler.
        Intrinsics.checkNotNullParameter(requestDownload, "requestDownload");
        webView.setDownloadListener(new DownloadListenerAdapter(requestDownload));
        BindingScope.observe(webViewViewModel.apiResults, coroutineScope, new ApiCallbackCoroutine(webViewBinding, null));
        BindingScope.observe(webViewViewModel.interceptionHandler, coroutineScope, new InterceptionBindingCoroutine(webViewBinding, null));
        BindingScope.observe(webViewViewModel.htmlContent, coroutineScope, new HtmlContentLoaderCoroutine(webViewBinding, null));
        BindingScope.observe(webViewViewModel.theme, coroutineScope, new BackgroundColorCoroutine(webViewBinding, null));
        BindingScope.observe(webViewViewModel.scrollReset, coroutineScope, new ScrollResetCoroutine(webViewBinding, null));
        // Restores the saved offset after the observers above are registered.
        webViewBinding.webView.setScrollY(webViewViewModel.scrollY);
        // Events from the web view are adapted into a flow and handed, with the view model, to
        // ScrollStateCoroutine for as long as the scope runs.
        BindingScope.launchCollect(FlowKt.callbackFlow(new WebViewEventsFlow(webView, null)), coroutineScope, new ScrollStateCoroutine(webViewViewModel, null));
        Flow pageContentFlow = FlowLiveDataConversions.asFlow(webViewViewModel.pageContent);
        // The page content live data is read again as a flow, separately from the observer above.
        // It passes through MappedFlow before reaching ScrollPositionCoroutine, together with the
        // scope and the binding.
        BindingScope.collectIn(new MappedFlow(pageContentFlow, 3), coroutineScope, new ScrollPositionCoroutine(webViewViewModel, coroutineScope, webViewBinding, null));
        ErrorReporter errorReporter = webViewViewModel.errorReporter;
        // Errors are collected only when both the reporter and its error flow exist; otherwise
        // this screen collects no errors.
        if (errorReporter != null) {
            ErrorReporter.ErrorFlow errors = errorReporter.errors;
            if (errors != null) {
                BindingScope.collectIn(new SourceFlow(errors, 1), coroutineScope, new ErrorCollectCoroutine(webViewBinding, coroutineScope, null));
            }
        }
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
