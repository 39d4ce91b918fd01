package com.mellalix.payment.kit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Settings and checks shared by the checkout screen.
 */
public class PWEGeneralHelper {
    private static final String PRODUCTION_BASE_URL = "https://pay.checkout.example";
    private static final String TEST_BASE_URL = "https://testpay.checkout.example";
    // Access keys issued for auto-collect payments carry this prefix.
    private static final String AUTO_COLLECT_KEY_PREFIX = "autocollect_";

    /** The checkout screen creates one per activity; the base URL depends only on pay_mode. */
    public PWEGeneralHelper(Context context) {
    }

    /**
     * The payment API base for a pay_mode: test and dev use the test host, prod and production
     * the production host.
     */
    public String getPweAPIBaseURL(String payMode) {
        // Matching is exact and case-sensitive, so "TEST", an unknown mode or null all select the
        // production host.
        if ("test".equals(payMode) || "dev".equals(payMode)) {
            return TEST_BASE_URL;
        }
        return PRODUCTION_BASE_URL;
    }

    public static boolean isInternetAvailable(Context context) {
        // A missing service or no active network counts as offline. A connected network is not
        // checked for reaching the internet.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isAutoCollectKey(String accessKey) {
        // Null is never an auto-collect key, and the prefix match is case-sensitive.
        return accessKey != null && accessKey.startsWith(AUTO_COLLECT_KEY_PREFIX);
    }

    /**
     * Names the app framework hosting the kit: Flutter or React Native when their engine is on the
     * class path, else native Android.
     */
    public static String identifyPlatform() {
        // Flutter is checked first, so a host with both engines on the class path reports flutter.
        if (hasClass("io.flutter.embedding.engine.FlutterEngine")) {
            return "flutter";
        }
        if (hasClass("com.facebook.react.ReactActivity")) {
            return "react_native";
        }
        return "android";
    }

    private static boolean hasClass(String name) {
        try {
            // Loads and initializes the class when it is present. Only a missing class yields
            // false.
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
