/*
 * Runs DispatchTask kinds 9, 10, 12 and 13 against a handler thread, a bank-page action helper, a
 * messaging client and payment callbacks, checking what each delivers and on which thread. Results
 * that arrive asynchronously are awaited through holder waits or a latch, or by polling while
 * idling the main looper.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;

import com.paytm.pgsdk.PaytmWebView;

import concurrent.ResultHolder;

import easypay.appinvoke.actions.EasypayBrowserFragment;
import easypay.appinvoke.actions.j_2;

import helpers.WebViewCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import messaging.IncomingMessage;
import messaging.MessengerClient;
import messaging.ServiceRequest;

import model.ActionStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payment.PaymentCallback;
import payment.PaymentResult;

@RunWith(RobolectricTestRunner.class)
public class PaymentTasksTest {
    @Test
    public void kindNineDeliversResultOnHandlerThread() throws Exception {
        HandlerThread thread = new HandlerThread("results");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        ResultHolder ok = new ResultHolder();
        new DispatchTask(handler, (concurrent.ResultCallable) () -> "done", ok, 9).run();
        assertTrue(ok.await(2000));
        assertEquals("done", ok.value);
        // The holder records the thread it was called on, which shows kind 9 delivers through the
        // handler's thread rather than the caller's.
        assertEquals(thread, ok.deliveredOn);

        ResultHolder failed = new ResultHolder();
        // With the fields set directly and no kind given, a callable that throws still releases
        // the holder, with a null value.
        DispatchTask task = new DispatchTask();
        task.firstArg = (concurrent.ResultCallable) () -> {
            throw new IllegalStateException("no");
        };
        task.secondArg = failed;
        task.thirdArg = handler;
        task.run();
        assertTrue(failed.await(2000));
        assertNull(failed.value);
        // Ends the looper thread started for this test.
        thread.quit();
    }

    /**
     * Polls up to 200 times, 10 ms apart, or about 2 seconds, idling the main looper each time
     * until R0 is non-null. On timeout it returns silently and leaves the assertions to fail.
     */
    private static void awaitUserId(EasypayBrowserFragment fragment) throws InterruptedException {
        for (int i = 0; i < 200 && fragment.R0 == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bankPageStepsRunScriptsAndFillSavedUserIds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);
        EasypayBrowserFragment fragment = new EasypayBrowserFragment(activity, page);
        j_2 actions = new j_2(fragment);
        // Kind 10 with SUBMIT_BTN evaluates the step's script on the page, after which the
        // fragment's state is 3.
        new DispatchTask(actions, new ActionStep("document.forms[0].submit()"), "SUBMIT_BTN", 10).run();
        assertEquals("document.forms[0].submit()", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals(3, fragment.state);
        // NEXT_BTN with an empty script evaluates nothing new, so the last script is still the
        // submit one.
        new DispatchTask(actions, new ActionStep(""), "NEXT_BTN", 10).run();
        assertEquals("document.forms[0].submit()", shadowOf(page).getLastEvaluatedJavascript());

        // Saved ids are stored as a JSON array under the key the step names.
        activity.getSharedPreferences("easypay", Context.MODE_PRIVATE).edit()
                .putString("bank.userid", "[\"first\",\"second\",\"third\"]").apply();
        new DispatchTask(actions, new ActionStep("bank.userid"), "AUTOFILL_USERID", 10).run();
        awaitUserId(fragment);
        // With three saved ids, R0 takes the last one, H0 is set, and the views in d1 hold the ids
        // in reverse order, third first.
        assertEquals("third", fragment.R0);
        assertTrue(fragment.H0);
        assertEquals("third", fragment.d1[0].getText().toString());
        assertEquals("first", fragment.d1[2].getText().toString());

        activity.getSharedPreferences("easypay", Context.MODE_PRIVATE).edit()
                .putString("bank.single", "[\"only\"]").apply();
        // R0 is reset so awaitUserId waits for the new lookup instead of returning at once.
        fragment.R0 = null;
        new DispatchTask(actions, new ActionStep("bank.single"), "AUTOFILL_USERID", 10).run();
        awaitUserId(fragment);
        assertEquals("only", fragment.R0);
        // A single saved id leaves H0 false and d1 with one view.
        assertFalse(fragment.H0);
        assertEquals(1, fragment.d1.length);
    }

    @Test
    public void kindTwelveAcknowledgesMessageAndReleasesLatch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessengerClient client = MessengerClient.getInstance(activity);
        Intent withId = new Intent().putExtra("message_id", "m-1").putExtra("google.product_id", 7);
        CountDownLatch acknowledged = new CountDownLatch(1);
        // A message with an id is acknowledged to the peer as a what=2 request carrying the
        // message id, the product id and supports_message_handled, and then the latch counts down.
        new DispatchTask(activity, new IncomingMessage(withId), acknowledged, 12, false).run();
        assertTrue(acknowledged.await(2, TimeUnit.SECONDS));
        ServiceRequest request = client.peerReceived.get(0);
        assertEquals(2, request.what);
        assertEquals("m-1", request.data.getString("google.message_id"));
        assertEquals(7, request.data.getInt("google.product_id"));
        assertTrue(request.data.getBoolean("supports_message_handled"));

        CountDownLatch noId = new CountDownLatch(1);
        // Without a message id nothing is sent, yet the latch is already released when run()
        // returns, so a caller waiting on it won't block.
        new DispatchTask(activity, new IncomingMessage(new Intent()), noId, 12, false).run();
        assertEquals(0, noId.getCount());
        assertEquals(1, client.peerReceived.size());
    }

    @Test
    public void defaultReportsRedirectAndFinishesActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaytmWebView webView = new PaytmWebView(activity);
        Bundle redirect = new Bundle();
        redirect.putString("STATUS", "TXN_SUCCESS");
        PaymentResult result = new PaymentResult();
        // Kind 13 passes the redirect bundle through to the PaymentResult and finishes the web
        // view's activity.
        new DispatchTask(new io.flutter.plugin.editing.a(result), redirect, new WebViewCallback(webView), 13, false).run();
        assertEquals("TXN_SUCCESS", result.response.getString("STATUS"));
        assertTrue(activity.isFinishing());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        PaytmWebView failingView = new PaytmWebView(second);
        failingView.loadUrl("https://bank.example/return");
        String[] error = new String[2];
        String[] thrown = {"merchant crashed"};
        // A callback whose onTransactionResponse throws, recording what onError then receives.
        PaymentCallback throwing = new PaymentCallback() {
            public void onTransactionResponse(Bundle response) {
                throw new IllegalStateException(thrown[0]);
            }

            public void onError(String message, String failingUrl) {
                error[0] = message;
                error[1] = failingUrl;
            }
        };
        // The exception's message and the view's loaded URL reach onError, and the activity still
        // finishes.
        new DispatchTask(new io.flutter.plugin.editing.a(throwing), redirect, new WebViewCallback(failingView), 13, false).run();
        assertEquals("merchant crashed", error[0]);
        assertEquals("https://bank.example/return", error[1]);
        assertTrue(second.isFinishing());

        // An exception without a message, from a view with no URL, still reaches onError.
        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        thrown[0] = null;
        new DispatchTask(new io.flutter.plugin.editing.a(throwing), redirect, new WebViewCallback(new PaytmWebView(third)), 13, false).run();
        // With a null message, the exception's class name is sent instead, and a view with no URL
        // gives an empty string.
        assertEquals("java.lang.IllegalStateException", error[0]);
        assertEquals("", error[1]);
        assertTrue(third.isFinishing());
    }
}
