// Stand-in for the payment web SDK's web view client holder: the web view it serves.
package helpers;

import com.paytm.pgsdk.PaytmWebView;

public final class WebViewCallback {
    public final PaytmWebView webView;

    public WebViewCallback(PaytmWebView webView) {
        this.webView = webView;
    }
}
