/*
 * Exercises the checkout activity under Robolectric against a local PaymentApiServer. The tests
 * cover the WebView URL per pay mode, dialogs for bad input and for no network, the JavaScript
 * bridge's status mapping, link handling in the WebViewClient, and the cancel flow over the
 * network. Each outcome is read back from the finishing activity's result code and its result and
 * payment_response extras. Tests that wait on the server poll with await, which sleeps and idles
 * the main looper in turn so that posted callbacks run.
 */
package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import standin.PaymentApiServer;

@RunWith(RobolectricTestRunner.class)
public class PWECheckoutActivityTest {
    private PaymentApiServer server;

    @Before
    public void startServer() throws Exception {
        useMainThreadCallbacks();
        // Listens on port 443, the default https port, with its keystore path taken from a system
        // property.
        server = new PaymentApiServer(443, System.getProperty("standin.keystore"), "changeit");
    }

    @After
    public void stopServer() {
        // Stopped after every test; one test also stops it early to cover an unreachable server.
        server.stop();
    }

    /**
     * Retrofit picks its callback thread by java.vm.name: as on a device, its callbacks are made to
     * run on the main looper. OkHttp reads the same name, so it is set up first and keeps the JVM's TLS.
     */
    static void useMainThreadCallbacks() {
        okhttp3.internal.platform.Platform.get();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // The base URL only has to be a valid https URL, and the built instance is discarded.
            new Retrofit.Builder().baseUrl("https://pay.checkout.example/").build();
        } finally {
            // Restored in finally, so later code sees the JVM's real name even if building fails.
            System.setProperty("java.vm.name", vmName);
        }
    }

    static PWECheckoutActivity launch(String accessKey, String payMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PWECheckoutActivity.class)
                .putExtra("access_key", accessKey).putExtra("pay_mode", payMode);
        // setup() drives the activity through creation to resume, so any dialog or page load
        // started there has happened by the time this returns.
        return Robolectric.buildActivity(PWECheckoutActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 400 times, 25 ms apart, or about 10 seconds, idling the main looper after each
     * sleep. On timeout it returns silently and the caller's assertions fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the activity is finishing, its result code and its result extra; callers check
     * payment_response where needed.
     */
    private static void assertResult(Activity activity, int code, String result) {
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
        assertEquals(result, shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void loadsCheckoutPageForEachPayMode() {
        // Pairs each pay mode with its expected host prefix: prod and production map to pay, test
        // and dev to testpay.
        String[][] modes = {{"prod", "pay"}, {"production", "pay"}, {"test", "testpay"}, {"dev", "testpay"}};
        for (String[] mode : modes) {
            PWECheckoutActivity activity = launch("abc", mode[0]);
            Uri loaded = Uri.parse(shadowOf(activity.webview_pwe_payment).getLastLoadedUrl());
            assertEquals(mode[1] + ".checkout.example", loaded.getHost());
            // The access key becomes the last path segment, so key abc gives /v2/pay/abc.
            assertEquals("/v2/pay/abc", loaded.getPath());
            assertEquals("android", loaded.getQueryParameter("platform_identifier"));
            assertTrue(loaded.getQueryParameter("os_version").startsWith("Android-"));
            assertEquals("v2_06_25", loaded.getQueryParameter("sdk_version"));
            assertFalse(activity.isFinishing());
        }
        View frame = launch("abc", "prod").findViewById(R.id.frame_layout);
        frame.setPadding(5, 5, 5, 5);
        // Applied insets replace the frame's padding: the 5s are dropped, and the top and bottom
        // take the status and navigation bar heights, 24 and 48.
        frame.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        assertEquals(Arrays.asList(0, 24, 0, 48), Arrays.asList(frame.getPaddingLeft(),
                frame.getPaddingTop(), frame.getPaddingRight(), frame.getPaddingBottom()));
    }

    @Test
    public void badKeyOrPayModeEndsWithRetryFailErrorAfterTryAgain() {
        // Each case gives an access key, a pay mode and the expected error text. An empty key and
        // the unknown mode live are both rejected before any URL loads.
        String[][] cases = {{"", "prod", " access_key ,"}, {"abc", "live", " pay_mode "}};
        for (String[] bad : cases) {
            PWECheckoutActivity activity = launch(bad[0], bad[1]);
            assertNull(shadowOf(activity.webview_pwe_payment).getLastLoadedUrl());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Invalid Parameter", text(dialog, R.id.text_error_title));
            assertEquals(bad[2], text(dialog, R.id.text_error_desc));
            assertEquals("Try Again", text(dialog, R.id.btn_alert_ok));
            // The cancel button is hidden, so Try Again is the only way out, and it ends with
            // retry_fail_error.
            assertEquals(View.INVISIBLE, dialog.findViewById(R.id.btn_alert_cancel).getVisibility());
            dialog.findViewById(R.id.btn_alert_ok).performClick();
            assertResult(activity, Activity.RESULT_CANCELED, "retry_fail_error");
        }
    }

    @Test
    public void noNetworkShowsServerErrorDialog() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection at launch.
        shadowOf(manager).setActiveNetworkInfo(null);
        PWECheckoutActivity activity = launch("abc", "prod");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Server error occured.", text(dialog, R.id.text_error_title));
        assertEquals("Not Connected to internet !", text(dialog, R.id.text_error_desc));
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        assertResult(activity, Activity.RESULT_CANCELED, "error_server_error");
        // payment_response holds a JSON object whose error field repeats the dialog title.
        assertEquals("Server error occured.",
                new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("payment_response")).getString("error"));
    }

    @Test
    public void bridgeResponsesEndWithTheirResult() throws Exception {
        // Each row gives the JSON sent to onResponse, the expected result extra and the expected
        // result code. Only success and pending give RESULT_OK. userCancelled and dropped map to
        // user_cancelled, and bounced maps to trxn_not_allowed. success:false overrides a success
        // status with txn_session_timeout, and failure or a missing status give payment_failed.
        Object[][] cases = {
                {"{\"status\":\"success\"}", "payment_successfull", Activity.RESULT_OK},
                {"{\"status\":\"pending\"}", "payment_pending", Activity.RESULT_OK},
                {"{\"status\":\"userCancelled\"}", "user_cancelled", Activity.RESULT_CANCELED},
                {"{\"status\":\"dropped\"}", "user_cancelled", Activity.RESULT_CANCELED},
                {"{\"status\":\"bounced\"}", "trxn_not_allowed", Activity.RESULT_CANCELED},
                {"{\"success\":false,\"status\":\"success\"}", "txn_session_timeout", Activity.RESULT_CANCELED},
                {"{\"status\":\"failure\"}", "payment_failed", Activity.RESULT_CANCELED},
                {"{}", "payment_failed", Activity.RESULT_CANCELED}};
        for (Object[] c : cases) {
            PWECheckoutActivity activity = launch("abc", "prod");
            PWECheckoutActivity.PWEPaymentStatus bridge = (PWECheckoutActivity.PWEPaymentStatus)
                    shadowOf(activity.webview_pwe_payment).getJavascriptInterface("PwePayStatus");
            bridge.onResponse((String) c[0]);
            // Idling runs whatever the bridge posted to the main looper before the result is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertResult(activity, (Integer) c[2], (String) c[1]);
            // payment_response is the same JSON string that was passed in.
            assertEquals(c[0], shadowOf(activity).getResultIntent().getStringExtra("payment_response"));
        }

        PWECheckoutActivity activity = launch("abc", "prod");
        PWECheckoutActivity.PWEPaymentStatus bridge = (PWECheckoutActivity.PWEPaymentStatus)
                shadowOf(activity.webview_pwe_payment).getJavascriptInterface("PwePayStatus");
        bridge.onErrorResponse("{\"success\":\"true\"}");
        // Only this second response, with success "false", shows in the result, and the activity
        // finishes exactly 3000 ms later: not at 2999, but one millisecond after.
        bridge.onErrorResponse("{\"success\":\"false\",\"message\":\"Limit reached\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertResult(activity, Activity.RESULT_CANCELED, "trxn_not_allowed");
        JSONObject error = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("payment_response"));
        assertEquals("Transaction failed", error.getString("error"));
        assertEquals("Limit reached", error.getString("error_msg"));
    }

    /**
     * Calls the WebViewClient's shouldOverrideUrlLoading with a hand-built main-frame GET request;
     * true means the activity handled the link instead of letting the WebView load it.
     */
    private static boolean override(PWECheckoutActivity activity, String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        return shadowOf(activity.webview_pwe_payment).getWebViewClient()
                .shouldOverrideUrlLoading(activity.webview_pwe_payment, request);
    }

    @Test
    public void linkRulesSendLinksToBrowserOrUpiApp() {
        PWECheckoutActivity activity = launch("abc", "prod");
        // A link on the parent domain goes to an ACTION_VIEW intent with no package set, so any
        // browser can open it.
        assertTrue(override(activity, "https://checkout.example/terms"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://checkout.example/terms", browser.getDataString());
        assertNull(browser.getPackage());

        // A package_name query parameter pins the UPI intent to that app.
        assertTrue(override(activity, "upi://pay?pa=shop@bank&package_name=com.bank.upi"));
        Intent upi = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bank.upi", upi.getPackage());
        assertEquals("upi://pay?pa=shop@bank&package_name=com.bank.upi", upi.getDataString());

        // Without package_name, the user gets a chooser that wraps the UPI view intent.
        assertTrue(override(activity, "upi://pay?pa=shop@bank"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("upi://pay?pa=shop@bank",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // package_name also works on https links, but an empty value means no override.
        assertTrue(override(activity, "https://bank.example/collect?id=1&package_name=com.wallet"));
        assertEquals("com.wallet", shadowOf(activity).getNextStartedActivity().getPackage());
        assertFalse(override(activity, "https://bank.example/collect?id=1&package_name="));

        // The scheme and package fields of the intent URL rebuild it as a upi link aimed at
        // com.pay.app, and the fallback extra does not become part of the data.
        assertTrue(override(activity,
                "intent://pay?pa=shop@bank#Intent;scheme=upi;package=com.pay.app;S.browser_fallback_url=x;end"));
        Intent fromIntentUrl = shadowOf(activity).getNextStartedActivity();
        assertEquals("upi://pay?pa=shop@bank", fromIntentUrl.getDataString());
        assertEquals("com.pay.app", fromIntentUrl.getPackage());

        // A further step on the pay host stays in the WebView, and nothing is started.
        assertFalse(override(activity, "https://pay.checkout.example/v2/pay/abc/step2"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelLinkSendsCancelRequestAndEndsUserCancelled() throws Exception {
        // One plain key under test mode and one autocollect_-prefixed key under prod; both are
        // expected to follow the same cancel path.
        String[][] keys = {{"key-1", "test"}, {"autocollect_key-2", "prod"}};
        for (String[] key : keys) {
            // The server has to know the key for the cancel request to succeed, unlike the
            // never-issued key in the next test.
            server.issueKey(key[0]);
            PWECheckoutActivity activity = launch(key[0], key[1]);
            activity.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Cancel Transaction", text(dialog, R.id.text_error_title));
            // The OK button of the Cancel Transaction dialog only dismisses it, and the activity
            // keeps running.
            dialog.findViewById(R.id.btn_alert_ok).performClick();
            assertFalse(dialog.isShowing());
            activity.onBackPressed();
            // The cancel button of the second dialog confirms the cancellation and sends the
            // request.
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_alert_cancel).performClick();
            // Finishing waits on the server's reply, so the main looper is idled until it arrives.
            await(activity::isFinishing);
            assertResult(activity, Activity.RESULT_CANCELED, "user_cancelled");
            JSONObject response = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("payment_response"));
            assertEquals(key[0], response.getString("access_key"));
            assertEquals("userCancelled", response.getString("status"));
            // The server recorded a cancellation for this key, and cancellationOf reports it as an
            // empty string.
            assertEquals("", server.cancellationOf(key[0]));
        }
    }

    @Test
    public void serverErrorToastsAndUnreachableServerShowsFailed() throws Exception {
        // A key the server never issued makes the cancel request end in a "Please try again."
        // toast, and the activity stays open.
        PWECheckoutActivity activity = launch("never-issued", "prod");
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_alert_cancel).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With the server stopped, the cancel request can't connect.
        server.stop();
        AlertDialog cancelDialog = ShadowAlertDialog.getLatestAlertDialog();
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_alert_cancel).performClick();
        // Comparing against the previous dialog keeps the earlier Cancel Transaction dialog from
        // being taken for the failure dialog.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != cancelDialog
                && "Failed".equals(text(ShadowAlertDialog.getLatestAlertDialog(), R.id.text_error_title)));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Failed", text(failed, R.id.text_error_title));
        assertEquals("Please check your internet connection.", text(failed, R.id.text_error_desc));
        assertFalse(activity.isFinishing());
    }
}
