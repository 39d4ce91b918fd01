// Stand-in for the merchant's handler of a payment's end: keeps the response or the error.
package payment;

import android.os.Bundle;

public final class PaymentResult implements PaymentCallback {
    public Bundle response;
    public String error;

    @Override
    public void onTransactionResponse(Bundle response) {
        this.response = response;
    }

    @Override
    public void onError(String message, String failingUrl) {
        this.error = message;
    }
}
