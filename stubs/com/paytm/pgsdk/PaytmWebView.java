// Stand-in for the payment web SDK's WebView.
package com.paytm.pgsdk;

import android.content.Context;
import android.webkit.WebView;

public class PaytmWebView extends WebView {
    public PaytmWebView(Context context) {
        super(context);
    }
}
