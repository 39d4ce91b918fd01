/*
 * Uses package-private static helpers from PWECheckoutActivityTest, so it has to stay in the same
 * package. It prepares the callback setup before launching, so any network callbacks reach the
 * main looper as they do in the tests.
 */
package com.mellalix.payment.kit;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the checkout screen under Robolectric with -Daccess_key and -Dpay_mode and prints what it
 * shows; an error dialog's button is pressed so that the result shows too. Not in the default run.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutLauncher {
    @Test
    public void launch() {
        PWECheckoutActivityTest.useMainThreadCallbacks();
        PWECheckoutActivity activity = PWECheckoutActivityTest.launch(
                System.getProperty("access_key"), System.getProperty("pay_mode"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No dialog means the page loaded, so the last URL the WebView loaded is printed.
        if (dialog == null) {
            System.out.println("WebView loaded: " + shadowOf(activity.webview_pwe_payment).getLastLoadedUrl());
        } else {
            System.out.println("Dialog: " + PWECheckoutActivityTest.text(dialog, R.id.text_error_title)
                    + ": " + PWECheckoutActivityTest.text(dialog, R.id.text_error_desc));
            System.out.println("Pressing: " + PWECheckoutActivityTest.text(dialog, R.id.btn_alert_ok));
            // In the error cases, clicking the dialog's main button is what finishes the activity,
            // so the branch below can print the result.
            dialog.findViewById(R.id.btn_alert_ok).performClick();
        }
        if (activity.isFinishing()) {
            // Reads the result code and the result and payment_response extras that the activity
            // sets when it finishes.
            Intent result = shadowOf(activity).getResultIntent();
            System.out.println("Finished: result code " + shadowOf(activity).getResultCode()
                    + ", result=" + result.getStringExtra("result")
                    + ", payment_response=" + result.getStringExtra("payment_response"));
        }
    }
}
