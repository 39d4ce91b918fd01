/*
 * Runs one of several unrelated jobs when invoked as a Runnable, chosen by a selector fixed at
 * construction and fed by three untyped argument slots that each branch casts to the types it
 * expects. Most branches drive a measurement engine or service connector: they apply conditional
 * properties, events or user attributes, settle a queued upload batch after a client upload
 * result, fetch an app instance id under analytics-storage consent, or report upload status.
 * Others finish a scheduled job, run a callable and post its result to a handler, drive web-page
 * actions and user-id fields, acknowledge a delivered message, or forward a redirect bundle and
 * close the activity. The caller must put each argument in the slot the chosen branch reads; a
 * mismatched selector and argument set fails with ClassCastException inside run().
 */
package app.task;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import async.LatchReleaser;
import async.PendingResult;

import checks.Require;

import com.paytm.pgsdk.PaytmWebView;

import concurrent.ResultCallable;
import concurrent.ResultConsumer;

import dispatch.DeliverRunnable;

import easypay.appinvoke.actions.EasypayBrowserFragment;

import eval.EvaluationState;

import helpers.AnalyticsLogger;
import helpers.ErrorReporter;
import helpers.ServiceHolder;
import helpers.WebViewCallback;

import java.util.Objects;

import logging.DebugLog;

import messaging.IncomingMessage;
import messaging.MessagingExecutors;
import messaging.MessengerClient;
import messaging.ServiceRequest;

import model.ActionStep;

import payment.PaymentCallback;

import tasks.TaskFactory;

import util.NullChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements Runnable so the task can be handed to a thread, handler or executor; selector is
 * final, while the three slots are public and not final, so they can also be filled after
 * construction.
 */
public final class DispatchTask implements Runnable {
    // picks which task run() performs
    public final int selector;
    /**
     * Which object each slot holds depends on the selector; for example, selector 5 expects an
     * AtomicReference here, an AppInfo in secondArg and a ServiceConnector in thirdArg.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    /**
     * Stores the arguments in the slots whose names match their position; the boolean parameter is
     * never read.
     */
    public DispatchTask(Object firstArg, Object secondArg, Object thirdArg, int selector, boolean unused) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds the selector-9 task with all slots null, so firstArg (a ResultCallable), secondArg (a
     * ResultConsumer) and thirdArg (a Handler) must be assigned before run() executes.
     */
    public DispatchTask() {
        this.selector = 9;
    }

    /**
     * Parameter order differs from slot order: the first argument fills thirdArg and the third
     * fills firstArg, while the AppInfo always goes to secondArg.
     */
    public DispatchTask(Object thirdArg, AppInfo appInfo, Object firstArg, int selector) {
        this.selector = selector;
        this.thirdArg = thirdArg;
        this.secondArg = appInfo;
        this.firstArg = firstArg;
    }

    /**
     * Uses the same rotation as the constructor above, with the slots untyped: the first parameter
     * fills thirdArg, the second fills firstArg and the third fills secondArg.
     */
    public DispatchTask(Object thirdArg, Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds the selector-5 task; requireNonNull makes a null connector throw here at construction
     * time rather than later inside run().
     */
    public DispatchTask(ServiceConnector connector, AtomicReference atomicReference, AppInfo appInfo) {
        this.selector = 5;
        this.firstArg = atomicReference;
        this.secondArg = appInfo;
        Objects.requireNonNull(connector);
        this.thirdArg = connector;
    }

    // Reports a delivered message as handled and releases the waiting latch once that is done.
    private void acknowledgeMessage() {
        IncomingMessage message = (IncomingMessage) this.secondArg;
        Intent intent = message.intent;
        // The id is read from "google.message_id" with "message_id" as fallback; TextUtils.isEmpty
        // treats null and "" alike, so an intent lacking both, or carrying an empty id, counts as
        // having nothing to acknowledge.
        String messageId = intent.getStringExtra("google.message_id");
        boolean noMessageId = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
        Integer productId = null;
        PendingResult result;
        if (noMessageId) {
            // With no id, an already-completed result is used, so the latch handling below still
            // runs and a thread waiting on the latch is not left blocked.
            result = TaskFactory.completed(null);
        } else {
            Bundle bundle = new Bundle();
            String id = intent.getStringExtra("google.message_id");
            // The same fallback is repeated here to put whichever id was found into the request
            // bundle.
            bundle.putString("google.message_id", id == null ? intent.getStringExtra("message_id") : id);
            // The product id is added only when the intent carries that extra; because hasExtra is
            // checked first, the 0 default of getIntExtra is never what gets sent.
            if (intent.hasExtra("google.product_id")) {
                productId = intent.getIntExtra("google.product_id", 0);
            }
            if (productId != null) {
                bundle.putInt("google.product_id", productId);
            }
            Context context = (Context) this.firstArg;
            bundle.putBoolean("supports_message_handled", true);
            MessengerClient client = MessengerClient.getInstance(context);
            int requestId;
            // Request ids come from a counter on the shared client instance; the lock stops two
            // threads from both reading, for example, 7 and sending two requests with the same id.
            synchronized (client) {
                requestId = client.nextRequestId++;
            }
            // The fresh id and the bundle go into one ServiceRequest; send returns a PendingResult
            // that the latch step below waits on.
            result = client.send(new ServiceRequest(requestId, 2, bundle, 0));
        }
        CountDownLatch latch = (CountDownLatch) this.thirdArg;
        // Whichever path set result, the latch from thirdArg is handed to a LatchReleaser
        // registered for the result's completion, so the latch wait is tied to the send or to the
        // no-id shortcut.
        result.whenComplete(MessagingExecutors.IMMEDIATE, new LatchReleaser(latch));
    }

    @Override
    public final void run() {
        // Each case reads only the slots it needs and casts them to its own types, so the
        // constructor used must match the selector; any value outside 0 to 12 falls to the default
        // branch.
        switch (this.selector) {
            case 0: {
                AppInfo app = (AppInfo) this.secondArg;
                MeasurementService service = (MeasurementService) this.thirdArg;
                MeasurementEngine engine = service.engine;
                // The engine is made ready before any write, and every engine branch below repeats
                // this call before each logEvent or store.
                engine.ensureReady();
                ConditionalEntry entry = (ConditionalEntry) this.firstArg;
                // A conditional entry whose property value is null is cleared for the app; any
                // other value sets it.
                if (entry.property.getValue() == null) {
                    engine.clearConditional(entry, app);
                } else {
                    engine.setConditional(entry, app);
                }
                return;
            }
            case 1: {
                EventParcel event = (EventParcel) this.firstArg;
                AppInfo app = (AppInfo) this.secondArg;
                MeasurementService service = (MeasurementService) this.thirdArg;
                MeasurementEngine engine = service.engine;
                // A "_cmp" event whose non-empty params carry "_cis" equal to "referrer broadcast"
                // or "referrer API" is debug-logged as filtered and rebuilt under the name
                // "_cmpx", keeping its params, origin and timestamp.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                engine.log().debug.logArg(event.toString(), "Event has been filtered ");
                                event = new EventParcel("_cmpx", params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                // The name is read after any rename, so the evaluator, logs and mapping below all
                // see "_cmpx" for a filtered event.
                String eventName = event.name;
                ConfigStore configStore = engine.configStore;
                MeasurementUtils utils = engine.utils;
                MeasurementEngine.requireInitialized(configStore);
                String appId = app.appId;
                com.google.android.gms.internal.measurement.D_2 evaluator;
                // An empty app id skips the evaluator cache lookup; either that or a cache miss
                // logs the event unchanged and ends the case.
                if (TextUtils.isEmpty(appId)) {
                    evaluator = null;
                } else {
                    evaluator = configStore.evaluatorCache.lookup(appId);
                }
                if (evaluator == null) {
                    engine.log().verbose.logArg(appId, "EES not loaded for");
                    engine.ensureReady();
                    engine.logEvent(event, app);
                    return;
                }
                EvaluationState state = evaluator.c;
                boolean applied = false;
                try {
                    MeasurementEngine.requireInitialized(utils);
                    // Params become a map, the name is translated through EventNames when a
                    // mapping exists and kept as is otherwise, and the name, timestamp and map are
                    // passed to the evaluator.
                    HashMap map = MeasurementUtils.bundleToMap(event.params.toBundle(), true);
                    String mappedName = EventNames.mapName(eventName, EventNames.INTERNAL_NAMES, EventNames.PUBLIC_NAMES);
                    String evaluatedName = mappedName == null ? eventName : mappedName;
                    applied = evaluator.a(new com.google.android.gms.internal.measurement.b_2(evaluatedName, event.timestamp, map));
                } catch (com.google.android.gms.internal.measurement.P_2 e) {
                    engine.log().error.logArgs(app.gmpAppId, eventName, "EES error. appId, eventName");
                }
                // When evaluation was not applied, the original event is logged as though no
                // evaluator were loaded, and created events are not processed.
                if (!applied) {
                    engine.log().verbose.logArg(eventName, "EES was not applied to event");
                    engine.ensureReady();
                    engine.logEvent(event, app);
                    return;
                }
                // If the current event differs from the original, only the edited version is
                // logged; otherwise the original is, so exactly one copy of the main event reaches
                // logEvent.
                if (!state.current.equals(state.original)) {
                    engine.log().verbose.logArg(eventName, "EES edited event");
                    MeasurementEngine.requireInitialized(utils);
                    EventParcel edited = MeasurementUtils.toEventParcel(state.current);
                    engine.ensureReady();
                    engine.logEvent(edited, app);
                } else {
                    engine.ensureReady();
                    engine.logEvent(event, app);
                }
                // Events created during evaluation are each converted and logged after the main
                // event, in list order, under the same app.
                if (!state.createdEvents.isEmpty()) {
                    ArrayList<com.google.android.gms.internal.measurement.b_2> created = state.createdEvents;
                    int size = created.size();
                    for (int i = 0; i < size; i++) {
                        com.google.android.gms.internal.measurement.b_2 createdEvent = created.get(i);
                        engine.log().verbose.logArg(createdEvent.a, "EES logging created event");
                        MeasurementEngine.requireInitialized(utils);
                        EventParcel createdParcel = MeasurementUtils.toEventParcel(createdEvent);
                        engine.ensureReady();
                        engine.logEvent(createdParcel, app);
                    }
                }
                return;
            }
            case 2: {
                MeasurementService service = (MeasurementService) this.thirdArg;
                service.engine.ensureReady();
                // Unlike the other engine cases, secondArg here is a plain app id string rather
                // than an AppInfo.
                service.engine.logEventForApp((EventParcel) this.firstArg, (String) this.secondArg);
                return;
            }
            case 3: {
                AppInfo app = (AppInfo) this.secondArg;
                MeasurementService service = (MeasurementService) this.thirdArg;
                MeasurementEngine engine = service.engine;
                engine.ensureReady();
                UserAttribute attribute = (UserAttribute) this.firstArg;
                // Mirrors case 0: a null attribute value deletes the attribute by name, and any
                // other value stores it for the app.
                if (attribute.getValue() == null) {
                    engine.deleteUserAttribute(attribute.name, app);
                } else {
                    engine.setUserAttribute(attribute, app);
                }
                return;
            }
            case 4: {
                MeasurementService service = (MeasurementService) this.thirdArg;
                AppInfo app = (AppInfo) this.secondArg;
                UploadStatus status = (UploadStatus) this.firstArg;
                MeasurementEngine engine = service.engine;
                engine.ensureReady();
                String appId = app.appId;
                // The app id must be non-empty before any queue work, and the checks that follow
                // require the engine's thread and initialization.
                Require.notEmpty(appId);
                HashMap backoff = engine.backoffByDestination;
                engine.scheduler().checkOnThread();
                engine.verifyInitialized();
                MeasurementDatabase database = engine.database;
                MeasurementEngine.requireInitialized(database);
                long rowId = status.rowId;
                long signalRowId = status.signalRowId;
                database.checkOnWorkerThread();
                database.checkInitialized();
                QueuedBatch batch = null;
                Cursor cursor = null;
                try {
                    // Reads at most one upload_queue row whose rowId matches the status; the
                    // column list fixes the cursor indexes 0 to 9 read below.
                    cursor = database.writableDatabase()
                            .query("upload_queue",
                            new String[]{"rowId", "app_id", "measurement_batch", "upload_uri",
                            "upload_headers", "upload_type", "retry_count",
                            "creation_timestamp", "associated_row_id", "last_upload_timestamp"},
                            "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    // No matching row leaves batch null, which is reported as a missing batch
                    // after the cursor closes.
                    if (cursor.moveToFirst()) {
                        String batchAppId = cursor.getString(1);
                        Require.notEmpty(batchAppId);
                        byte[] data = cursor.getBlob(2);
                        String uploadUri = cursor.getString(3);
                        String uploadHeaders = cursor.getString(4);
                        int uploadType = cursor.getInt(5);
                        int retryCount = cursor.getInt(6);
                        long creationTimestamp = cursor.getLong(7);
                        long associatedRowId = cursor.getLong(8);
                        long lastUploadTimestamp = cursor.getLong(9);
                        batch = database.createQueuedBatch(batchAppId, rowId, data, uploadUri, uploadHeaders,
                                uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                    }
                } catch (SQLiteException e) {
                    // A query failure is logged and also leaves batch null, while finally closes
                    // the cursor on every path.
                    MeasurementLog logger = database.host.logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.error.logArgs(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (batch == null) {
                    engine.log().warn.logArgs(appId, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
                } else {
                    String destination = batch.destination;
                    // Status 1 clears backoff for the batch's destination and deletes the batch;
                    // any other status raises the retry count, and status 3 first puts the
                    // destination into backoff.
                    int result = status.status;
                    if (result == 1) {
                        if (backoff.containsKey(destination)) {
                            backoff.remove(destination);
                        }
                        MeasurementDatabase queue = engine.database;
                        MeasurementEngine.requireInitialized(queue);
                        queue.deleteQueuedBatch(rowId);
                        engine.log().verbose.logArgs(appId, rowId,
                                "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                        // A positive signalRowId names a second row to change: the update matches
                        // only a row with that id, the same app id and upload_type 4, and sets
                        // upload_type 1 with a new creation time.
                        if (signalRowId > 0L) {
                            MeasurementDatabase signalDatabase = engine.database;
                            MeasurementEngine.requireInitialized(signalDatabase);
                            MeasurementHost host = signalDatabase.host;
                            signalDatabase.checkOnWorkerThread();
                            signalDatabase.checkInitialized();
                            ContentValues values = new ContentValues();
                            values.put("upload_type", 1);
                            MeasurementLog logger = host.logger;
                            values.put("creation_timestamp", System.currentTimeMillis());
                            try {
                                // An update count other than one only logs a warning; the verbose
                                // log and uploadQueued for the app still run afterwards.
                                if (signalDatabase.writableDatabase()
                                        .update("upload_queue", values,
                                        "rowid=? AND app_id=? AND upload_type=?",
                                        new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1) {
                                    MeasurementHost.checkInitialized(logger);
                                    logger.warn.logArgs(appId, signalRowId, "Google Signal pending batch not updated. appId, rowId");
                                }
                            } catch (SQLiteException e) {
                                MeasurementHost.checkInitialized(logger);
                                logger.error.logFormatted("Failed to update google Signal pending batch. appid, rowId", appId, signalRowId, e);
                                // A database error is logged and rethrown, so uploadQueued is
                                // skipped and the exception propagates out of run().
                                throw e;
                            }
                            engine.log().verbose.logArgs(appId, signalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                            engine.uploadQueued(appId);
                        }
                    } else {
                        if (result == 3) {
                            // The first failure for a destination stores a new BackoffState; each
                            // later failure increments attempts and recomputes nextRetryMillis
                            // from the updated state.
                            BackoffState state = (BackoffState) backoff.get(destination);
                            if (state == null) {
                                state = new BackoffState(engine);
                                backoff.put(destination, state);
                            } else {
                                state.attempts++;
                                state.nextRetryMillis = state.computeNextRetry();
                            }
                            // The delay is logged in whole seconds by integer division; for
                            // example, a retry 45,500 ms ahead logs 45.
                            long delay = state.nextRetryMillis - System.currentTimeMillis();
                            engine.log().verbose.logFormatted("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                                    appId, destination, delay / 1000L);
                        }
                        MeasurementDatabase queue = engine.database;
                        MeasurementEngine.requireInitialized(queue);
                        // The retry count is raised on the row named by the status, the same row
                        // that was queried above.
                        queue.incrementRetryCount(status.rowId);
                        engine.log().verbose.logArgs(appId, status.rowId,
                                "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    }
                }
                return;
            }
            case 5: {
                AtomicReference reference = (AtomicReference) this.firstArg;
                // All work runs while holding the reference's monitor, and finally calls notify on
                // it, so a thread waiting on the same reference wakes whether the id was found,
                // refused or the call failed.
                synchronized (reference) {
                    try {
                        ServiceConnector connector = (ServiceConnector) this.thirdArg;
                        MeasurementHost host = connector.host;
                        MeasurementPrefs prefs = host.prefs;
                        MeasurementHost.checkReady(prefs);
                        // Without analytics-storage consent, the service is not asked: the cached
                        // and stored ids are cleared and the reference is set to null.
                        if (prefs.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementServiceApi api = connector.service;
                            // A null service only logs an error and leaves the reference with
                            // whatever value it already held.
                            if (api == null) {
                                MeasurementLog logger = host.logger;
                                MeasurementHost.checkInitialized(logger);
                                logger.error.log("Failed to get app instance id");
                            } else {
                                // The returned id goes into the reference; only a non-null id is
                                // also cached in session state and stored in prefs, while
                                // onServiceUsed runs after any successful call.
                                reference.set(api.getAppInstanceId((AppInfo) this.secondArg));
                                String appInstanceId = (String) reference.get();
                                if (appInstanceId != null) {
                                    SessionState session = connector.host.session;
                                    MeasurementHost.checkActive(session);
                                    session.cachedAppInstanceId.set(appInstanceId);
                                    MeasurementPrefs storedPrefs = host.prefs;
                                    MeasurementHost.checkReady(storedPrefs);
                                    storedPrefs.appInstanceId.store(appInstanceId);
                                }
                                connector.onServiceUsed();
                            }
                        } else {
                            MeasurementLog logger = host.logger;
                            MeasurementHost.checkInitialized(logger);
                            logger.info.log("Analytics storage consent denied; will not get app instance id");
                            SessionState session = connector.host.session;
                            MeasurementHost.checkActive(session);
                            session.cachedAppInstanceId.set(null);
                            MeasurementPrefs storedPrefs = host.prefs;
                            MeasurementHost.checkReady(storedPrefs);
                            storedPrefs.appInstanceId.store(null);
                            reference.set(null);
                        }
                    } catch (RemoteException e) {
                        MeasurementLog logger = ((ServiceConnector) this.thirdArg).host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logger.error.logArg(e, "Failed to get app instance id");
                    } finally {
                        reference.notify();
                    }
                }
                return;
            }
            case 6: {
                com.google.android.gms.internal.measurement.L_2 receiver = (com.google.android.gms.internal.measurement.L_2) this.firstArg;
                ServiceConnector connector = (ServiceConnector) this.thirdArg;
                // Follows the same consent and service flow as case 5, but the result goes to the
                // receiver in firstArg through the dispatcher instead of through a shared
                // reference.
                String appInstanceId = null;
                try {
                    MeasurementHost host = connector.host;
                    MeasurementPrefs prefs = host.prefs;
                    MeasurementLog logger = host.logger;
                    MeasurementHost.checkReady(prefs);
                    if (!prefs.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementHost.checkInitialized(logger);
                        logger.info.log("Analytics storage consent denied; will not get app instance id");
                        SessionState session = host.session;
                        MeasurementHost.checkActive(session);
                        session.cachedAppInstanceId.set(null);
                        MeasurementHost.checkReady(prefs);
                        prefs.appInstanceId.store(null);
                    } else {
                        MeasurementServiceApi api = connector.service;
                        if (api != null) {
                            appInstanceId = api.getAppInstanceId((AppInfo) this.secondArg);
                            if (appInstanceId != null) {
                                SessionState session = host.session;
                                MeasurementHost.checkActive(session);
                                session.cachedAppInstanceId.set(appInstanceId);
                                MeasurementHost.checkReady(prefs);
                                prefs.appInstanceId.store(appInstanceId);
                            }
                            connector.onServiceUsed();
                        } else {
                            MeasurementHost.checkInitialized(logger);
                            logger.error.log("Failed to get app instance id");
                        }
                    }
                } catch (RemoteException e) {
                    MeasurementLog logger = connector.host.logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.error.logArg(e, "Failed to get app instance id");
                } finally {
                    // finally sends appInstanceId on every path, so the receiver gets null after
                    // denied consent, a missing service, a null reply or a RemoteException.
                    ResultDispatcher dispatcher = connector.host.dispatcher;
                    MeasurementHost.checkReady(dispatcher);
                    dispatcher.sendAppInstanceId(appInstanceId, receiver);
                }
                return;
            }
            case 7: {
                ServiceConnector connector = (ServiceConnector) this.firstArg;
                AppInfo app = (AppInfo) this.secondArg;
                UploadStatus status = (UploadStatus) this.thirdArg;
                MeasurementHost host = connector.host;
                MeasurementServiceApi api = connector.service;
                // With no connected service the status is dropped after an error log; a
                // RemoteException is logged with the row id, and no further action is taken.
                if (api == null) {
                    MeasurementLog logger = host.logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        api.updateUploadStatus(app, status);
                        connector.onServiceUsed();
                    } catch (RemoteException e) {
                        MeasurementLog logger = host.logger;
                        MeasurementHost.checkInitialized(logger);
                        logger.error.logArgs(status.rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
                return;
            }
            case 8: {
                ServiceHolder holder = (ServiceHolder) this.firstArg;
                MeasurementLog logger = (MeasurementLog) this.secondArg;
                JobParameters jobParameters = (JobParameters) this.thirdArg;
                // After logging, the held service is cast to JobCallback and finishJob is called
                // with the job parameters from thirdArg.
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) holder.service).finishJob(jobParameters);
                return;
            }
            case 9: {
                Object result = null;
                try {
                    result = ((ResultCallable) this.firstArg).call();
                } catch (Exception e) {
                    // a failed call delivers null
                }
                // The consumer and result are posted through the Handler, so delivery runs on the
                // handler's thread rather than on the thread running this task.
                ResultConsumer consumer = (ResultConsumer) this.secondArg;
                ((Handler) this.thirdArg).post(new DeliverRunnable(5, consumer, result));
                return;
            }
            case 10: {
                easypay.appinvoke.actions.j_2 actions = (easypay.appinvoke.actions.j_2) this.thirdArg;
                ActionStep step = (ActionStep) this.firstArg;
                // A null step or a step with an empty value does nothing; otherwise the action
                // name in secondArg picks the branch.
                if (step != null && !TextUtils.isEmpty(step.value())) {
                    try {
                        // Switching on a null secondArg throws NullPointerException, and the catch
                        // below absorbs it along with any exception from the actions calls.
                        switch ((String) this.secondArg) {
                            case "SUBMIT_BTN": {
                                DebugLog.log(this, "Action  SUBMIT_BTN");
                                actions.e(step.value());
                                androidx.fragment.app.Fragment fragment = actions.t;
                                // After SUBMIT_BTN, the extra call is made only when the field
                                // read into fragment is non-null and added.
                                if (fragment != null && fragment.isAdded()) {
                                    actions.t.D0(3, "");
                                }
                                break;
                            }
                            case "NEXT_BTN":
                                DebugLog.log(this, "Action  NEXT_BTN");
                                actions.e(step.value());
                                break;
                            case "PREVIOUS_BTN":
                                actions.e(step.value());
                                break;
                            case "FILLER_FROM_WEB":
                                DebugLog.log(this, " called Action FILLER_FROM_WEB ");
                                actions.e(step.value());
                                break;
                            // Both labels share one branch, and every label must equal the string
                            // the caller passes exactly, character for character.
                            case "PASSWORD_FINDER":
                            case "PASSOWRD_INPUT_REGISTER":
                                actions.e(step.value());
                                break;
                            // AUTOFILL_USERID stores the step on the actions object and starts a
                            // new thread with an f_2 built from it, so this case returns without
                            // waiting for that thread.
                            case "AUTOFILL_USERID":
                                DebugLog.log(this, "Inside AUTOFILL_USERID");
                                actions.w = step;
                                DebugLog.log(actions, "inside fetch USerID before run");
                                new Thread(new easypay.appinvoke.actions.f_2(actions, 0)).start();
                                break;
                            // READ_OTP, FILLER_FROM_CODE and any unlisted name fall through to the
                            // default and do nothing.
                            case "READ_OTP":
                            case "FILLER_FROM_CODE":
                            default:
                                break;
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 11: {
                // The actions object comes from the f_2 in thirdArg; firstArg holds the user id
                // and secondArg the list of ids.
                easypay.appinvoke.actions.j_2 actions = ((easypay.appinvoke.actions.f_2) this.thirdArg).b;
                EasypayBrowserFragment fragment = actions.t;
                String userId = (String) this.firstArg;
                fragment.J0(false);
                fragment.R0 = userId;
                int count = actions.x;
                // Above a count of one, the list is written in reverse into d1, which must have at
                // least as many entries as the list: for ids [a, b, c], slot 0 gets c, slot 1 gets
                // b and slot 2 gets a.
                if (count > 1) {
                    actions.t.L0(count, true);
                    EasypayBrowserFragment currentFragment = actions.t;
                    currentFragment.H0 = true;
                    ArrayList userIds = (ArrayList) this.secondArg;
                    int size = userIds.size();
                    for (int i = size - 1; i >= 0; i--) {
                        currentFragment.d1[size - i - 1].setText((CharSequence) userIds.get(i));
                        DebugLog.log(currentFragment, userIds.get(i) + " USER ID");
                    }
                } else {
                    // A count of one or less passes false and sets H0 to false without filling any
                    // of the d1 fields.
                    actions.t.L0(count, false);
                    actions.t.H0 = false;
                }
                return;
            }
            case 12:
                acknowledgeMessage();
                return;
            // Any selector above 12 or below 0 lands here: thirdArg supplies the web view,
            // firstArg the callback and secondArg the bundle.
            default: {
                PaytmWebView webView = ((WebViewCallback) this.thirdArg).webView;
                io.flutter.plugin.editing.a callback = (io.flutter.plugin.editing.a) this.firstArg;
                // A null callback skips forwarding, but the web view's context is still cast to
                // Activity and finished on every path, so that context must be an Activity.
                if (callback != null) {
                    try {
                        // The success event is logged before the callback runs, so a callback that
                        // throws leaves both a success and a fail event recorded.
                        AnalyticsLogger.get().event("Response_Back", "Redirection", "status", "success");
                        callback.e((Bundle) this.secondArg);
                    } catch (Exception e) {
                        AnalyticsLogger.get().event("Response_Back", "Redirection", "status", "fail");
                        AnalyticsLogger.get().error("Redirection", e.getMessage());
                        ErrorReporter.report(e);
                        // A missing message or URL gives the exception's name or "", so the checks
                        // pass and onError is still called.
                        String message = Objects.toString(e.getMessage(), e.toString());
                        String url = Objects.toString(webView.getUrl(), "");
                        // The null checks run on the already-defaulted values before onError
                        // receives the message and URL.
                        NullChecks.checkNotNull(message, "inErrorMessage");
                        NullChecks.checkNotNull(url, "inFailingUrl");
                        ((PaymentCallback) callback.b).onError(message, url);
                    }
                }
                ((Activity) webView.getContext()).finish();
                return;
            }
        }
    }
}
