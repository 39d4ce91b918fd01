// Stand-in for the payment plugin's redirect handler (shrunk name a): e hands the redirect's
// bundle to the payment callback b.
package io.flutter.plugin.editing;

import android.os.Bundle;

import payment.PaymentCallback;

public final class a {
    public final Object b;

    public a(PaymentCallback callback) {
        this.b = callback;
    }

    public void e(Bundle response) {
        ((PaymentCallback) b).onTransactionResponse(response);
    }
}
