/*
 * Drives DispatchTask through its measurement kinds against a real MeasurementEngine,
 * MeasurementService and MeasurementHost built over the Robolectric application. Each test builds
 * a task with its arguments and kind number and calls run() on the test thread. It then asserts on
 * the engine's in-memory maps, its SQLite upload_queue table, shared preferences and the host
 * logger's recorded lines. The engine's writable database is closed after every test.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.b_2;

import helpers.ServiceHolder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    /**
     * The two strings key different maps: conditionals and user attributes are read back under
     * "app.one", while logged() reads events under app.appId.
     */
    private final AppInfo app = new AppInfo("app.one", "1:gmp");
    private MeasurementHost host;
    private MeasurementEngine engine;
    private MeasurementService service;

    @Before
    public void setUp() {
        host = new MeasurementHost(RuntimeEnvironment.getApplication());
        engine = new MeasurementEngine(host);
        service = new MeasurementService(engine);
    }

    @After
    public void closeDatabase() {
        engine.database.writableDatabase().close();
    }

    /**
     * Builds an event with one string parameter and the fixed values "app" and 1000L. The 1000
     * contrasts with the 2000 timestamp the evaluator rule gives its created event.
     */
    private EventParcel event(String name, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return new EventParcel(name, new EventParams(bundle), "app", 1000L);
    }

    /**
     * When events exist, this returns the engine's own list, so clearing it resets what later
     * assertions index into.
     */
    private List<EventParcel> logged() {
        return engine.events.getOrDefault(app.appId, Collections.emptyList());
    }

    @Test
    public void kindsZeroToThreeSetAndClearPerApp() {
        // Kind 0 wraps the attribute in a ConditionalEntry; a null value removes the name instead
        // of storing null, leaving the app's map empty.
        new DispatchTask(service, app, new ConditionalEntry(new UserAttribute("tier", "gold")), 0).run();
        assertEquals("gold", engine.conditionals.get("app.one").get("tier").property.getValue());
        new DispatchTask(service, app, new ConditionalEntry(new UserAttribute("tier", null)), 0).run();
        assertTrue(engine.conditionals.get("app.one").isEmpty());

        // Kind 3 follows the same set-and-clear rule for plain user attributes.
        new DispatchTask(service, app, new UserAttribute("city", "Pune"), 3).run();
        assertEquals("Pune", engine.userAttributes.get("app.one").get("city").getValue());
        new DispatchTask(service, app, new UserAttribute("city", null), 3).run();
        assertTrue(engine.userAttributes.get("app.one").isEmpty());

        // This constructor takes the package name as a string, and the kind-2 event is stored
        // under "app.two".
        new DispatchTask(event("open", "k", "v"), "app.two", service, 2, false).run();
        assertEquals("open", engine.events.get("app.two").get(0).name);
    }

    @Test
    public void kindOneFiltersReferrerCampaignAndAppliesEvaluator() {
        // A _cmp event whose _cis is "referrer API" is logged renamed to _cmpx with a debug line
        // saying it was filtered, while one with another _cis keeps its name.
        new DispatchTask(service, app, event("_cmp", "_cis", "referrer API"), 1).run();
        new DispatchTask(service, app, event("_cmp", "_cis", "deep link"), 1).run();
        assertEquals("_cmpx", logged().get(0).name);
        assertEquals("_cmp", logged().get(1).name);
        assertTrue(host.logger.lines.get(0).startsWith("D Event has been filtered "));

        // Rules are registered per event name on this evaluator, and putting it in the evaluator
        // cache under app.appId makes kind 1 apply them.
        D_2 evaluator = new D_2();
        engine.configStore.evaluatorCache.put(app.appId, evaluator);
        evaluator.addRule("session_start", state -> {
            // The rule replaces the current event, keeps the original's b and sets edited to yes.
            // It also adds one created event; the replacement is logged first and the created
            // event after it.
            state.current = new b_2("_s", state.original.b, Collections.singletonMap("edited", "yes"));
            state.createdEvents.add(new b_2("bonus", 2000L, Collections.singletonMap("n", 3L)));
        });
        evaluator.addRule("kept", state -> { });
        evaluator.addRule("broken", state -> {
            // A rule that throws leads to the EES error log line, while the original event is
            // still logged.
            throw new P_2("bad rule");
        });
        // Clearing the list makes the indexes below count only events from evaluator runs.
        logged().clear();
        new DispatchTask(service, app, event("_s", "edited", "no"), 1).run();
        assertEquals("_s", logged().get(0).name);
        assertEquals("yes", logged().get(0).params.bundle.getString("edited"));
        assertEquals("bonus", logged().get(1).name);
        assertEquals(3L, logged().get(1).params.bundle.getLong("n"));
        assertEquals(2000L, logged().get(1).timestamp);

        EventParcel kept = event("kept", "a", "b");
        EventParcel unruled = event("other", "a", "b");
        EventParcel broken = event("broken", "a", "b");
        new DispatchTask(service, app, kept, 1).run();
        new DispatchTask(service, app, unruled, 1).run();
        new DispatchTask(service, app, broken, 1).run();
        assertEquals(5, logged().size());
        // These are identity checks: an empty rule, no rule and a failing rule each log the very
        // EventParcel object that was passed in.
        assertTrue(logged().get(2) == kept && logged().get(3) == unruled && logged().get(4) == broken);
        assertTrue(host.logger.lines.contains("E EES error. appId, eventName: 1:gmp, broken"));
    }

    /**
     * Inserts one upload_queue row for this app with the given type and URI and returns its rowid;
     * SQLiteDatabase.insert returns -1 on failure.
     */
    private long queue(String type, String uri) {
        ContentValues row = new ContentValues();
        row.put("app_id", app.appId);
        row.put("measurement_batch", new byte[]{1, 2});
        row.put("upload_uri", uri);
        row.put("upload_headers", "");
        row.put("upload_type", Integer.parseInt(type));
        row.put("creation_timestamp", 5L);
        return engine.database.writableDatabase().insert("upload_queue", null, row);
    }

    /**
     * Returns upload_type and retry_count for a rowid, or null once the row is gone, which is how
     * the tests assert deletion.
     */
    private long[] row(long rowId) {
        try (Cursor cursor = engine.database.writableDatabase().rawQuery(
                "SELECT upload_type, retry_count FROM upload_queue WHERE rowid=?", new String[]{String.valueOf(rowId)})) {
            return cursor.moveToFirst() ? new long[]{cursor.getLong(0), cursor.getLong(1)} : null;
        }
    }

    @Test
    public void kindFourAppliesUploadStatusToQueue() throws Exception {
        long failing = queue("1", "https://tag.example/collect");
        service.updateUploadStatus(app, new UploadStatus(failing, 0, 3));
        // The backoff entry is keyed by the upload URI's host, and its next retry time lies in the
        // future.
        BackoffState backoff = engine.backoffByDestination.get("tag.example");
        long firstRetry = backoff.nextRetryMillis;
        assertTrue(firstRetry > System.currentTimeMillis());
        // A repeated failure raises the attempt count to 2 and pushes the next retry later than
        // the first one.
        service.updateUploadStatus(app, new UploadStatus(failing, 0, 3));
        assertEquals(2, backoff.attempts);
        assertTrue(backoff.nextRetryMillis > firstRetry);
        service.updateUploadStatus(app, new UploadStatus(failing, 0, 2));
        // After these three failing statuses the row is still queued, with retry_count 3.
        assertEquals(3, row(failing)[1]);

        long signal = queue("4", "https://tag.example/collect");
        long other = queue("4", "https://tag.example/collect");
        // A success status that names a second row deletes the failed row and clears the host's
        // backoff. Only the named row goes from type 4 to type 1 and is started; the other type-4
        // row is left untouched.
        service.updateUploadStatus(app, new UploadStatus(failing, signal, 1));
        assertNull(row(failing));
        assertFalse(engine.backoffByDestination.containsKey("tag.example"));
        assertEquals(1, row(signal)[0]);
        assertEquals(4, row(other)[0]);
        assertEquals(Collections.singletonList(signal), engine.startedUploads);

        // An unknown rowid only logs a warning.
        service.updateUploadStatus(app, new UploadStatus(999, 0, 1));
        assertTrue(host.logger.lines.contains("W [sgtm] Queued batch doesn't exist. appId, rowId: app.one, 999"));
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("measurement", Context.MODE_PRIVATE);
    }

    @Test
    public void kindsFiveAndSixGetAppInstanceIdWithConsent() throws Exception {
        // The connector forwards calls to its service field, which the test sets to null later to
        // cover the unbound case.
        ServiceConnector connector = new ServiceConnector(host, service);
        // Analytics-storage consent must be true for an app instance id to be created.
        prefs().edit().putBoolean("consent_analytics_storage", true).apply();
        AtomicReference<String> reference = new AtomicReference<>();
        // This form takes an AtomicReference and fills it before run() returns.
        new DispatchTask(connector, reference, app).run();
        String id = reference.get();
        assertEquals(36, id.length());
        // One id is generated and then shared: the session cache, preferences and the later kind-6
        // receiver all see the same value.
        assertEquals(id, host.session.cachedAppInstanceId.get());
        assertEquals(id, prefs().getString("app_instance_id", null));
        assertTrue(connector.lastUsedMillis > 0);
        L_2 receiver = new L_2();
        new DispatchTask(connector, app, receiver, 6).run();
        assertEquals(id, receiver.await(1000));

        // With no service, kind 6 logs an error and the receiver gets null.
        connector.service = null;
        L_2 unbound = new L_2();
        new DispatchTask(connector, app, unbound, 6).run();
        assertNull(unbound.await(1000));
        assertTrue(host.logger.lines.contains("E Failed to get app instance id"));

        connector.service = service;
        // Revoking consent clears the id from the reference, the session cache and preferences,
        // and kind 6 then returns null as well.
        prefs().edit().putBoolean("consent_analytics_storage", false).apply();
        new DispatchTask(connector, reference, app).run();
        assertNull(reference.get());
        assertNull(host.session.cachedAppInstanceId.get());
        assertNull(prefs().getString("app_instance_id", null));
        L_2 denied = new L_2();
        new DispatchTask(connector, app, denied, 6).run();
        assertNull(denied.await(1000));
    }

    @Test
    public void kindSevenForwardsStatusAndKindEightEndsJob() {
        long rowId = queue("1", "https://tag.example/collect");
        // With no service bound, kind 7 discards the status and logs an error, so the row stays
        // until the status is sent again below.
        ServiceConnector connector = new ServiceConnector(host, null);
        new DispatchTask(connector, app, new UploadStatus(rowId, 0, 1), 7, false).run();
        assertTrue(host.logger.lines.contains("E [sgtm] Discarding data. Failed to update batch upload status."));
        connector.service = service;
        // Once bound, a success status deletes the row, as in the direct service calls above.
        new DispatchTask(connector, app, new UploadStatus(rowId, 0, 1), 7, false).run();
        assertNull(row(rowId));

        UploadJobService jobService = Robolectric.setupService(UploadJobService.class);
        JobParameters parameters = null;
        // A null JobParameters is passed, and onStartJob returns true because the job finishes
        // later on the main looper, not inside this call.
        assertTrue(jobService.onStartJob(parameters));
        assertFalse(shadowOf(jobService).getIsJobFinished());
        // Running the pending main-looper work is what finishes the job and writes the verbose log
        // line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(jobService).getIsJobFinished());
        assertEquals("V AppMeasurementJobService processed last upload request.", jobService.log.lines.get(0));
    }
}
