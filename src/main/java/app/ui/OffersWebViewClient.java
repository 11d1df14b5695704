/*
 * Routes URL loads inside the offers WebView through OffersBottomSheet.handleBuyUrl; true means
 * the sheet took the URL and the WebView does not load it.
 */
package app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets the offers page hand app://buy links to the sheet.
 */
public final class OffersWebViewClient extends WebViewClient {
    public final OffersBottomSheet sheet;

    public OffersWebViewClient(OffersBottomSheet bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return OffersBottomSheet.handleBuyUrl(sheet, url);
    }

    /**
     * This is the string overload, used by older WebView versions that do not call the
     * request-based one.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return OffersBottomSheet.handleBuyUrl(sheet, url);
    }
}
