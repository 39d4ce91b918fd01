/*
 * Hosts a WebView checkout. onCreate checks connectivity, reads access_key and pay_mode from the
 * launching intent and validates them, then registers the PwePayStatus bridge and loads the remote
 * payment page for that key. The page reports its outcome through the bridge, and the activity
 * maps the JSON status to a result string and a result code. URL loads for the payment host, UPI
 * links and intent links are handed to external apps. Back press offers cancellation, which posts
 * a cancel request to one of two endpoints chosen by key type, and reported outcomes leave through
 * sendResponseToMerchant.
 */
package com.mellalix.payment.kit;

import E3.j_2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PWECheckoutActivity extends AppCompatActivity {
    /**
     * Assigned in initViews, which runs only when the connectivity check in onCreate passes.
     */
    WebView webview_pwe_payment;

    /**
     * Defaults kept when the launching intent has no extras. loadHTMLFromAssets replaces base_url
     * with the address for pay_mode, and the standard cancel request is built from whatever value
     * is current.
     */
    String access_key = "", pay_mode = "production", base_url = "https://pay.checkout.example";

    boolean isBackRedirection = false;
    private PWEGeneralHelper generalHelper;

    /**
     * Filled by getParameters and validatePaymentParameters, then shown in the error dialog when
     * parameters are rejected.
     */
    private String client_error = "", client_error_description = "";
    /**
     * Side output of the intent-URL extractor, read by shouldOverrideUrlLoading right after that
     * call to target the UPI app.
     */
    private String upiPackageName = "";
    /**
     * Holds the raw JSON last passed to onErrorResponse.
     */
    private String error_json_response = "";

    public static WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
        return applyPadding(view, insets);
    }

    /**
     * Pads the view by the system bar insets.
     */
    private static WindowInsetsCompat applyPadding(View view, WindowInsetsCompat insets) {
        // Only top and bottom are applied, so left and right padding is always reset to 0.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(0, systemBars.top, 0, systemBars.bottom);
        return insets;
    }

    /**
     * Opens the URL in an external browser.
     */
    private void openInExternalBrowser(String url) {
        // Any failure to start the activity, such as no app handling the URL, is rethrown
        // unchecked; shouldOverrideUrlLoading catches it and lets the WebView load the URL
        // instead.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception e) {
            throw new RuntimeException("Error: " + e.getMessage());
        }
    }

    private String extractPackageName(String url) {
        try {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter("package_name");
        } catch (Exception e) {
            Log.e("Exception", "Error extracting package name: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Extracts the UPI deep link from an intent URL and stores its target package.
     */
    private String extractBajajUpiUrl(String url) {
        try {
            if (url.startsWith("intent")) {
                String packageVal = ";package=";
                upiPackageName = (url.substring(url.lastIndexOf(packageVal) + packageVal.length(), url.lastIndexOf(";S.browser_fallback_url=")));

                String upiUrl = url.split("#Intent")[0].replace("intent", "upi");
                return upiUrl;
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            return null;
        }
        // Non-intent URLs give an empty string, not null; the call in shouldOverrideUrlLoading
        // only passes intent URLs.
        return "";
    }

    /**
     * Checks whether the URL's host is the payment host.
     */
    private boolean isMellalixUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // Compares only the host, ignoring case, so a subdomain such as pay.checkout.example
            // does not match.
            return "checkout.example".equalsIgnoreCase(host);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            return false;
        }
    }

    /**
     * Handles the redirection to UPI apps.
     */
    private void handleUPIRedirection(String url, String upiPackageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            // With a package the intent goes straight to that app; without one, a chooser lists
            // the apps that can view the URL. Failures such as no matching app are only logged,
            // and the caller still reports the URL as handled.
            if (!TextUtils.isEmpty(upiPackageName)) {
                intent.setPackage(upiPackageName);
                startActivity(intent);
            } else {
                startActivity(Intent.createChooser(intent, "Pay with..."));
            }
        } catch (Exception e) {
            Log.e("Exception :", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigates inside the WebView only when isBackRedirection is set and there is
        // history. Otherwise it asks before cancelling, and super.onBackPressed is not called, so
        // back alone does not close the screen.
        if (isBackRedirection && webview_pwe_payment.canGoBack()) {
            webview_pwe_payment.goBack();
        } else {
            showUserConfirmationDialog("Cancel Transaction", "Are you sure you want to cancel this transaction?");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwecoupons);

        FrameLayout mainLayout = findViewById(R.id.frame_layout);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new j_2(18));

        generalHelper = new PWEGeneralHelper(this);
        // When offline, no views are set up, and the error dialog's button ends the activity with
        // error_server_error.
        boolean connected = PWEGeneralHelper.isInternetAvailable(this);
        if (connected) {
            initViews();
            // getParameters must run before validatePaymentParameters, which reads the fields it
            // fills.
            getParameters();

            webview_pwe_payment.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Console messages are consumed without being logged.
                    consoleMessage.message().getClass();
                    return true;
                }
            });
            // Routes navigation through PWEWebViewClient so that payment-app links leave the
            // WebView.
            webview_pwe_payment.setWebViewClient(new PWEWebViewClient());

            if (validatePaymentParameters()) {
                // The bridge is registered before the first load because interfaces added to a
                // WebView become visible only to pages loaded afterwards.
                initializeJavaScriptInterfaces();
                loadHTMLFromAssets(webview_pwe_payment, access_key);
            } else {
                showErrorDialog(client_error, client_error_description, "retry_fail_error");
            }
        } else {
            showErrorDialog("Server error occured.", "Not Connected to internet !", "error_server_error");
        }
    }

    @SuppressLint("JavascriptInterface")
    private void addJavaScriptInterface(Object object, String name) {
        webview_pwe_payment.addJavascriptInterface(object, name);
    }

    private void initViews() {
        webview_pwe_payment = findViewById(R.id.webview_pwe_payment);
        WebSettings ws = webview_pwe_payment.getSettings();
        // JavaScript must be on for page script to call the PwePayStatus bridge.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);

        webview_pwe_payment.setHapticFeedbackEnabled(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        // Consuming long clicks suppresses the WebView's default long-press handling, such as text
        // selection.
        webview_pwe_payment.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    private void initializeJavaScriptInterfaces() {
        // Page script reaches PWEPaymentStatus as window.PwePayStatus.
        addJavaScriptInterface(new PWEPaymentStatus(), "PwePayStatus");
    }

    public class PWEWebViewClient extends WebViewClient {
        private PWEWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();

                // Empty URLs fall through to the WebView's default handling.
                if (PWEGeneralHelper.isNullOrEmpty(url)) {
                    Log.e("Exception", "URL is null or empty.");
                    return false;
                }

                // Links on the payment host open in an external browser
                if (isMellalixUrl(url)) {
                    try {
                        openInExternalBrowser(url);
                        return true;
                    } catch (Exception e) {
                        Log.e("Exception", e.getMessage());
                        return false;
                    }
                }

                // Handle UPI Deep Links
                if (url.startsWith("upi://")) {
                    String packageName = extractPackageName(url);
                    if (PWEGeneralHelper.isNullOrEmpty(packageName)) {
                        handleUPIRedirection(url, "");
                    } else {
                        handleUPIRedirection(url, packageName);
                    }
                    return true;
                } else if (url.contains("&package_name=")) {
                    String packageName = extractPackageName(url);
                    if (!PWEGeneralHelper.isNullOrEmpty(packageName)) {
                        handleUPIRedirection(url, packageName);
                        return true;
                    }
                } else if (url.startsWith("intent")) {
                    String upiUrl = extractBajajUpiUrl(url); // Extract UPI URL
                    // null means extraction threw; the URL is then left to the WebView.
                    if (upiUrl != null) {
                        handleUPIRedirection(upiUrl, upiPackageName);  // Redirect based on the UPI URL
                        return true;
                    } else {
                        Log.e("Exception", "Failed to extract UPI URL");
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
            // Anything unmatched, and any exception, lets the WebView load the URL itself.
            return false;
        }
    }

    /**
     * Page script calls these methods on a WebView background thread, not on the UI thread.
     */
    public class PWEPaymentStatus {

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void onErrorResponse(String error_response) {
            error_json_response = error_response;
            try {
                JSONObject responseJson = new JSONObject(error_response);
                // Only a success value equal to the string false triggers the failure report;
                // other values or a missing key leave the page in control.
                String transaction_status = responseJson.optString("success");
                if(transaction_status.equals("false")) {
                    final String error_title = optString(responseJson, "description", "Transaction failed");
                    final String error_desc = optString(responseJson, "message", "Please try another transaction.");
                    // After 3000 ms the activity finishes with result trxn_not_allowed and a JSON
                    // body holding title and message. A missing or null description or message
                    // falls back to the defaults above.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            sendFailedResponseMerchant(error_title, error_desc, "trxn_not_allowed");
                        }
                    }, 3000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void onResponse(final String pwe_payment_response) {
            try {
                // Parsing happens on the bridge thread, and handling moves to the UI thread
                // because it sets the result and finishes the activity. Malformed JSON is only
                // printed, so no result is sent.
                final JSONObject responseJson = new JSONObject(pwe_payment_response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleTransactionStatus(responseJson,pwe_payment_response);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike JSONObject.optString, this returns fallback for an explicit JSON null too:
     * {"message":null} yields the fallback rather than the text null.
     */
    public static String optString(JSONObject json, String key, String fallback) {
        if (json.isNull(key)){
            return fallback;
        }
        return json.optString(key, fallback);
    }

    private void handleTransactionStatus(JSONObject response, String pwe_payment_response) {
        // success is preferred over status, so {"success":"false","status":"success"} maps to
        // txn_session_timeout.
        String status = getTransactionStatus(response);

        // Only success and pending return RESULT_OK.
        int resultCode = RESULT_CANCELED;
        String paymentStatus;

        // An empty or unrecognised status, as from a response with neither key, lands in default
        // as payment_failed.
        switch (status) {
            case "success":
                paymentStatus = "payment_successfull";
                resultCode = RESULT_OK;
                break;

            case "pending":
                paymentStatus = "payment_pending";
                resultCode = RESULT_OK;
                break;

            case "userCancelled":
            case "dropped": // Handle additional status
                paymentStatus = "user_cancelled";
                break;

            case "bounced":
                paymentStatus = "trxn_not_allowed";
                break;

            case "false":
                paymentStatus = "txn_session_timeout";
                break;

            case "failed": // Handle additional status
            case "failure":
            default:
                paymentStatus = "payment_failed";
                break;
        }

        sendResponseToMerchant(paymentStatus, pwe_payment_response, resultCode);
    }

    private String getTransactionStatus(JSONObject response) {
        try {
            // optString returns an empty string for a missing key, so the switch never receives
            // null.
            return response.has("success") ? response.optString("success") : response.optString("status");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends the user cancellation request.
     */
    private void sendUserCancelRequest() {
        // Appends /webservice/ to base_url as set by loadHTMLFromAssets, giving the trailing slash
        // Retrofit requires. The call is asynchronous, and its callbacks run on the main thread,
        // so they may show toasts and finish the activity.
        PWERetrofitApiService apiService = PWERetrofitclient.getClient(base_url + "/webservice/").create(PWERetrofitApiService.class);
        // Sends status 1 and an empty cancellation reason as form fields.
        apiService.userCancelRequest(access_key, 1, "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String responseBody = response.body();
                // raw().isSuccessful is the HTTP 2xx check. Any other code, or a missing body,
                // only shows a toast and keeps the checkout open.
                if (response.raw().isSuccessful() && responseBody != null) {
                    handleUserCancelResponse(responseBody);
                }else{
                    Toast.makeText(PWECheckoutActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("Exception", t.getMessage());
                // A network failure reopens the cancel dialog, whose cancel link retries the
                // request.
                showUserConfirmationDialog("Failed", "Please check your internet connection.");
            }
        });
    }

    /**
     * Sends the auto collect user cancellation request.
     */
    private void autoCollectCancelRequest(){
        // The access key travels as the JSON object {"access_key": ...}, serialized by the Gson
        // converter.
        Map<String, Object> postData = new HashMap<>();
        postData.put("access_key", access_key);

        PWERetrofitApiService apiService = PWERetrofitclient.getClient("https://api.checkout.example/autocollect/v1/").create(PWERetrofitApiService.class);
        apiService.autoCollectCancelRequest(postData).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                if (response.raw().isSuccessful() && responseBody != null) {
                    try {
                        // string() reads the whole body; a read failure is only logged and the
                        // screen stays open.
                        handleUserCancelResponse(responseBody.string());
                    } catch (IOException e) {
                        Log.e("IOException", e.toString());
                    }
                }else{
                    Toast.makeText(PWECheckoutActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Exception", t.getMessage());
                showUserConfirmationDialog("Failed", "Please check your internet connection.");
            }
        });
    }

    private void handleUserCancelResponse(String response) {
        // For standard keys the reply is JSON, and the merchant gets its final_response field, or
        // an empty string if that is absent. A reply that is not JSON is passed on unchanged, and
        // auto-collect replies are passed on as received.
        if(!PWEGeneralHelper.isAutoCollectKey(access_key)) {
            try {
                JSONObject responseObject = new JSONObject(response);
                response = responseObject.optString("final_response", "");

            } catch (JSONException e) {
                Log.e("JSONException", "Error parsing responseJson", e);
            }
        }
        sendResponseToMerchant("user_cancelled",response,RESULT_CANCELED);
    }

    private void sendResponseToMerchant(String paymentStatus,String pwe_payment_response,int resultCode){
        // The caller's onActivityResult receives resultCode with two extras: result, the status
        // name, and payment_response, the raw JSON.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", paymentStatus);
        returnIntent.putExtra("payment_response", pwe_payment_response);
        setResult(resultCode, returnIntent);
        finish();
    }

    private void loadHTMLFromAssets(WebView webView, String resourcesName) {
        String platformIdentifier = PWEGeneralHelper.identifyPlatform();
        // base_url is replaced here with the address for pay_mode, and the later standard cancel
        // request reuses it.
        base_url = generalHelper.getPweAPIBaseURL(pay_mode);
        String osVersion = "Android-" + Build.VERSION.RELEASE;
        String sdkVersion = "v2_06_25";

        final String resourceUrl = base_url + "/v2/pay/" + resourcesName;

        // Parse the URL and add query parameters
        Uri uri = Uri.parse(resourceUrl)
                .buildUpon()
                .appendQueryParameter("platform_identifier", platformIdentifier)
                .appendQueryParameter("os_version", osVersion)
                .appendQueryParameter("sdk_version", sdkVersion)
                .build();

        webView.loadUrl(uri.toString());
    }

    /**
     * Without an extras bundle, the field defaults (an empty key and production) remain for
     * validation to reject. A missing pay_mode makes equals throw NullPointerException, which
     * lands in the generic catch.
     */
    private void getParameters() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            try {
                access_key = bundle.getString("access_key");
                pay_mode = bundle.getString("pay_mode");

                if (access_key == null || access_key.isEmpty()) {
                    throw new IllegalArgumentException("access_key is null or empty");
                }
                if (!(pay_mode.equals("prod") || pay_mode.equals("production") || pay_mode.equals("test") || pay_mode.equals("dev"))) {
                    throw new IllegalArgumentException("Invalid pay_mode");
                }
            } catch (IllegalArgumentException e) {
                // client_error is still empty at this point, because validatePaymentParameters has
                // not run yet.
                client_error_description = e.getMessage();
                showErrorDialog(client_error, client_error_description, "retry_fail_error");
            } catch (Exception | Error e) {
                client_error_description = "Unable to parse parameters: " + e.getMessage();
                showErrorDialog(client_error, client_error_description, "retry_fail_error");
            }
        }
    }

    private boolean validatePaymentParameters() {
        // client_error_description names the bad field; when both checks fail, the later pay_mode
        // check overwrites it, leaving " pay_mode ".
        client_error = "Invalid Parameter";
        boolean result = true;

        try {
            // A null access_key throws here and is caught below, with the same outcome as an empty
            // one.
            if (access_key.equals("") || access_key.isEmpty() || access_key == null) {
                result = false;
                client_error_description = " access_key ,";
            }
        } catch (Exception | Error e) {
            result = false;
            client_error_description = " access_key ,";
        }

        try {
            if (pay_mode == null || !(pay_mode.equals("prod") || pay_mode.equals("production") || pay_mode.equals("test") || pay_mode.equals("dev"))) {
                result = false;
                client_error_description = " pay_mode ";
            }
        } catch (Exception | Error e) {
            result = false;
            client_error_description = " pay_mode ";
        }
        return result;
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of this window; any failure to set it is
     * ignored.
     */
    private void disableScreenRecording() {
        try {
            // Try FLAG_SECURE
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        } catch (Exception | Error ignored) {}
    }

    /**
     * OK only dismisses the dialog and the checkout continues. The underlined cancel link sends a
     * cancel request, choosing the auto-collect endpoint for auto-collect keys. The dialog is not
     * cancelable, so back and outside touches do not dismiss it.
     */
    public void showUserConfirmationDialog(final String alert_title, final String alert_desc) {
        AlertDialog.Builder userCancelAlertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        @SuppressLint("InflateParams") View userCancelAlertDialogView = LayoutInflater.from(this).inflate(R.layout.pwe_error_dialog, null);
        userCancelAlertDialogBuilder.setView(userCancelAlertDialogView);
        userCancelAlertDialogBuilder.setCancelable(false);

        TextView alert_title_textview = userCancelAlertDialogView.findViewById(R.id.text_error_title);
        TextView alert_desc_textview = userCancelAlertDialogView.findViewById(R.id.text_error_desc);
        Button alert_ok_button = userCancelAlertDialogView.findViewById(R.id.btn_alert_ok);
        TextView alert_cancel_button = userCancelAlertDialogView.findViewById(R.id.btn_alert_cancel);
        alert_cancel_button.setPaintFlags(alert_cancel_button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        final AlertDialog userCancelAlertDialog;
        // If the dialog cannot be shown, for example while the activity is finishing, the
        // transaction is closed as error_server_error instead.
        try {
            userCancelAlertDialog = userCancelAlertDialogBuilder.create();
            userCancelAlertDialog.show();
        } catch (Exception e) {
            sendFailedResponseMerchant("Server error occured.", "Please try another transaction.","error_server_error");
            return;
        }
        alert_title_textview.setText(alert_title);
        alert_desc_textview.setText(alert_desc);

        alert_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userCancelAlertDialog.dismiss();
            }
        });

        alert_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PWEGeneralHelper.isAutoCollectKey(access_key)){
                    autoCollectCancelRequest(); // Auto Collect User Cancel Request Retrofit Call
                }else{
                    sendUserCancelRequest(); // Normal User Cancel Request Retrofit Call
                }
                // The dialog closes at once; the outcome arrives later through the request
                // callbacks.
                userCancelAlertDialog.dismiss();
            }
        });
    }

    /**
     * Wraps title and message as {"error":...,"error_msg":...} and finishes with result_code as
     * the result string and RESULT_CANCELED.
     */
    public void sendFailedResponseMerchant(String error_title, String error_desc, String result_code) {
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("error", error_title);
            resultJson.put("error_msg", error_desc);
        } catch (JSONException ignored) {

        }
        sendResponseToMerchant(result_code, resultJson.toString(),RESULT_CANCELED);
    }

    /**
     * Used for connection and parameter errors. Its only button, labelled Try Again, reports the
     * failure with result_code and finishes rather than retrying. The cancel link is made
     * INVISIBLE, so it keeps its layout space.
     */
    public void showErrorDialog(final String error_title, final String error_desc, final String result_code) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        @SuppressLint("InflateParams") View alertDialogView = LayoutInflater.from(this).inflate(R.layout.pwe_error_dialog, null);
        alertDialogBuilder.setView(alertDialogView);
        alertDialogBuilder.setCancelable(false);

        TextView error_title_textview = alertDialogView.findViewById(R.id.text_error_title);
        TextView error_desc_textview = alertDialogView.findViewById(R.id.text_error_desc);
        Button alert_ok_button = alertDialogView.findViewById(R.id.btn_alert_ok);
        TextView alert_cancel_button = alertDialogView.findViewById(R.id.btn_alert_cancel);
        alert_ok_button.setText("Try Again");
        alert_cancel_button.setVisibility(View.INVISIBLE);

        final AlertDialog alertDialog;
        try {
            alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            sendFailedResponseMerchant("Server error occured.", "Please try another transaction.","error_server_error");
            return;
        }
        error_title_textview.setText(error_title);
        error_desc_textview.setText(error_desc);

        alert_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFailedResponseMerchant(error_title,error_desc,result_code);
                alertDialog.dismiss();
            }
        });
    }

}
