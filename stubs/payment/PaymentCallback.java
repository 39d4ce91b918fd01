// Stand-in for the payment web SDK's transaction callback.
package payment;

import android.os.Bundle;

public interface PaymentCallback {
    void onTransactionResponse(Bundle response);

    void onError(String message, String failingUrl);
}
