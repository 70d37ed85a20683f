/*
 * Loads every link the user follows into the same WebView, so navigation stays inside the popup's
 * page.
 */
package app.jobs;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation inside the web page popup's WebView.
 */
public final class PopupWebViewClient extends WebViewClient {
    public final ViewBinder binder;

    public PopupWebViewClient(ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        // Returning true tells the WebView that the URL was handled here, so it does not load it
        // itself.
        return true;
    }
}
